/*
 * Drives the video screen through a VideoView. It plays tapped items, sends searches to a
 * RemoteContentLoader built with this presenter, and passes loaded lists to the view. It also
 * counts video loads through AdsHelper and shows an ad on every fourth one.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.presenter;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.contract.ContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.network.RemoteContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.contract.VideoPresenter;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.contract.VideoView;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;
import labs.apps.ac_dc_all_music_ac_dc_songs.AdsHelper;

public class VideoPresenterImpl implements VideoPresenter{



    VideoView view ;

    private ContentLoader songPresenter;

    AdsHelper preferences;



    public VideoPresenterImpl(VideoView view) {
        this.view = view;
        songPresenter = new RemoteContentLoader(this);

    }

    @Override
    public void onViewReady() {

        // new Handler() posts to the calling thread's looper, so the progress hides about one
        // second later on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                view.hideProgress();
            }
        }, 1000);

    }

    @Override
    public void onVideoLoad(Context context) {

        preferences = new AdsHelper(context);

        // Example: a stored count of 7 becomes 8, and 8 % 4 is 0, so an ad is shown; counts of 9,
        // 10 and 11 show none.
        int totalVideoLoads = preferences.getInt("Total_VideoLoads") + 1;

        preferences.putInt("Total_VideoLoads", totalVideoLoads);


        // Show an ad on every fourth video load
        if (totalVideoLoads % 4 == 0) {


            view.showProgress();

            view.showAd();
        }
    }

    @Override
    public void search(String query) {
        if (view != null) {

            songPresenter.loadAlbumSongs(query);
        }
    }

    @Override
    public void showSongs(ArrayList<Item> items) {
        if (view != null) {
            view.onSongsLoaded(items);
        }
    }

    public void playItem(Item item) {
        // All four calls run in turn inside this method, so the progress is shown and hidden again
        // before it returns.
        view.showProgress();

        view.showVideo(item.getVideoId());
        view.showSong(item);

        view.hideProgress();

    }


}
