/*
 * Holds four album values (image, name, item count and total views), with getters, setters and a
 * no-argument constructor.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Albums;

public class Cat {

    private String ImgAlbum;
    /**
     * count and totalViews are primitive longs, so they start at 0 when never set, while the two
     * strings start as null.
     */
    private long count;

    private long totalViews;
    private String NameAlbum;

    public Cat() {
    }

    public Cat(String imgAlbum, long count, long totalViews, String nameAlbum) {
        ImgAlbum = imgAlbum;
        this.count = count;
        this.totalViews = totalViews;
        NameAlbum = nameAlbum;
    }

    public long getCount() {
        return count;
    }

    public String getImgAlbum() {
        return ImgAlbum;
    }

    public String getNameAlbum() {
        return NameAlbum;
    }

    public long getTotalViews() {
        return totalViews;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setImgAlbum(String imgAlbum) {
        ImgAlbum = imgAlbum;
    }

    public void setNameAlbum(String nameAlbum) {
        NameAlbum = nameAlbum;
    }

    public void setTotalViews(long totalViews) {
        this.totalViews = totalViews;
    }
}
