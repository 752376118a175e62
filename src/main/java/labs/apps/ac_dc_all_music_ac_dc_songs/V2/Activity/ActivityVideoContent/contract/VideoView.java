/*
 * Screen callbacks the video presenter drives: play a video by id, show a song, show an ad, and
 * toggle a progress indicator.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.contract;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums.SongsListener;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public interface VideoView extends SongsListener {



    void showVideo(String videoId);

    void showSong(Item item);

    void showAd();
    void showProgress();
    void hideProgress();
}
