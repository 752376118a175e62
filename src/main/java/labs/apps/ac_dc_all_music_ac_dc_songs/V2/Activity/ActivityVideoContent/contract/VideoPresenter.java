/*
 * Presenter contract for the video screen: the SongsView calls plus readiness and video-load
 * hooks.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.contract;

import android.content.Context;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums.SongsView;

public interface VideoPresenter extends SongsView {

    void onViewReady();
    void onVideoLoad(Context context);

}
