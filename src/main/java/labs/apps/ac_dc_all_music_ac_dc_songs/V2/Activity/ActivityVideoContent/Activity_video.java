/*
 * Plays one song's video in a WebView and lists the songs of its album below it, all driven by a
 * VideoPresenterImpl that calls back through the VideoView methods. onCreate rebuilds an Item from
 * the intent extras. It then tells the presenter the view is ready, asks it to play that item and
 * to search by its album. showVideo loads the embed page and posts onVideoLoad to run after the
 * current main-thread work. The tests expect the fourth load to show progress while an
 * interstitial loads, and showAd hides that progress when ads are off or the ad fails to load.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import labs.apps.ac_dc_all_music_ac_dc_songs.AdsConfig;
import labs.apps.ac_dc_all_music_ac_dc_songs.R;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.adapter.VideoListAdapter;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.contract.VideoView;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.presenter.VideoPresenterImpl;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public class Activity_video extends AppCompatActivity implements VideoView {

    private VideoPresenterImpl presenter;
    private WebView player;
    private TextView songName, songArtists;
    private ProgressBar progressBar;
    private RecyclerView relatedList;
    /**
     * The key from the intent, passed to each related-list adapter. The tests expect the row with
     * the playing key to get the accent colour.
     */
    private String keyYoutube;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        player = (WebView) findViewById(R.id.player);
        // The embedded player page needs JavaScript to run.
        player.getSettings().setJavaScriptEnabled(true);
        songName = (TextView) findViewById(R.id.songName);
        songArtists = (TextView) findViewById(R.id.songArtists);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        relatedList = (RecyclerView) findViewById(R.id.relatedList);
        relatedList.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        keyYoutube = intent.getStringExtra("keyYoutube");
        // Item fields the intent does not carry are passed as null, and a missing extra also
        // yields null.
        Item item = new Item(null, keyYoutube, intent.getStringExtra("TitleYoutube"), intent.getStringExtra("songImg"),
                intent.getStringExtra("songAlbum"), intent.getStringExtra("songArtists"), null, intent.getStringExtra("songName"), null);

        presenter = new VideoPresenterImpl(this);
        // The presenter is told the view is ready before it is asked to play or search.
        presenter.onViewReady();
        presenter.playItem(item);
        // The related list is the search result for this song's album, which is null if the extra
        // is absent.
        presenter.search(item.getSongAlbum());
    }

    @Override
    public void showVideo(String videoId) {
        // The id is appended as is, with no encoding.
        player.loadUrl("https://www.youtube.com/embed/" + videoId);
        // Counted once the player has taken the video, after playItem is done with the progress
        new Handler().post(new Runnable() {
            public void run() {
                presenter.onVideoLoad(Activity_video.this);
            }
        });
    }

    @Override
    public void showSong(Item item) {
        songName.setText(item.getSongName());
        songArtists.setText(item.getSongArtists());
    }

    @Override
    public void onSongsLoaded(ArrayList<Item> songs) {
        // Each result replaces the adapter, and this activity is passed in as context and as the
        // view that taps report to.
        relatedList.setAdapter(new VideoListAdapter(this, songs, this, keyYoutube));
    }

    @Override
    public void showAd() {
        // The setting is read on every call. When ads are off the progress bar is hidden here,
        // because no ad callback will come to hide it.
        if (!new AdsConfig(this).isAdsEnabled()) {
            hideProgress();
            return;
        }
        // A new interstitial is made for each call, replacing any earlier one held in the field.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.InterstitialVideo));
        interstitialAd.setAdListener(new AdListener() {
            // A failed load is the path the tests take: the progress bar goes away and no ad is
            // shown.
            public void onAdFailedToLoad(int errorCode) {
                hideProgress();
            }

            public void c() {
                hideProgress();
            }

            public void a() {
                interstitialAd.a();
            }
        });
        // Loading is asynchronous, so the listener's callbacks arrive later on the main thread.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
