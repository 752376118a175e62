/*
 * Mutable holder for one song entry. It pairs video fields (id, title, image, views) with song
 * fields (album, artists, image, name) plus its own id. The adapter reads the song name and the
 * video id. The empty constructor leaves every field null.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs;

public class Item {


    private String  id;
    /**
     * The adapter builds the thumbnail from this id and compares it with the selection, and
     * playItem passes it to showVideo.
     */
    private String  videoId;


    private String videoTitle;
    private String videoImg;


    private String songAlbum;
    private String songArtists;
    private String songImg;
    private String songName;

    /**
     * An Integer rather than an int, so the view count stays null until it is set.
     */
    private Integer videoViews;


    public Item() {
    }

    /**
     * Arguments are stored in the order given, with id and videoId first and videoViews last. Most
     * parameters are Strings, so two swapped string arguments still compile.
     */
    public Item(String id,  String videoId, String videoTitle, String videoImg,
                String songAlbum, String songArtists, String songImg, String songName, Integer videoViews) {
        this.id = id;
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoImg = videoImg;
        this.songAlbum = songAlbum;
        this.songArtists = songArtists;
        this.songImg = songImg;
        this.songName = songName;
        this.videoViews = videoViews;
    }

    public String getId() {
        return id;
    }

    public String getSongAlbum() {
        return songAlbum;
    }

    public String getSongArtists() {
        return songArtists;
    }

    public String getSongImg() {
        return songImg;
    }

    public String getSongName() {
        return songName;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public Integer getVideoViews() {
        return videoViews;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSongAlbum(String songAlbum) {
        this.songAlbum = songAlbum;
    }

    public void setSongArtists(String songArtists) {
        this.songArtists = songArtists;
    }

    public void setSongImg(String songImg) {
        this.songImg = songImg;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoViews(Integer videoViews) {
        this.videoViews = videoViews;
    }
}
