/*
 * Opens the video screen for the first song of an album and checks the embed URL, the title and
 * the seven-song related list. It also checks that the playing row is highlighted and that tapping
 * a row plays it. The load count is traced as well: the open and each tap are loads, and the
 * fourth shows progress while an interstitial loads unless ads are off.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.Activity_video;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest extends ApiTest {

    private Activity_video activity;
    private RecyclerView related;

    private void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_video.class)
                .putExtra("keyYoutube", "v01").putExtra("songName", "Highway to Hell")
                .putExtra("songArtists", "AC/DC").putExtra("songAlbum", "Highway to Hell");
        activity = Robolectric.buildActivity(Activity_video.class, intent).setup().get();
        related = (RecyclerView) activity.findViewById(R.id.relatedList);
        // The album search answers with seven songs.
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getItemCount() == 7);
        // Runs the posted onVideoLoad for the first load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title(int row) {
        return ((TextView) related.getChildAt(row).findViewById(R.id.Title_song)).getText().toString();
    }

    private int titleColor(int row) {
        return ((TextView) related.getChildAt(row).findViewById(R.id.Title_song)).getCurrentTextColor();
    }

    private int progress() {
        return activity.findViewById(R.id.progressBar).getVisibility();
    }

    private void tap(int row) {
        related.getChildAt(row).performClick();
        // Runs the onVideoLoad that the tap's showVideo posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheSongListsItsAlbumAndPlaysTheOneTapped() throws Exception {
        open();
        WebView player = (WebView) activity.findViewById(R.id.player);
        assertEquals("https://www.youtube.com/embed/v01", shadowOf(player).getLastLoadedUrl());
        assertEquals("Highway to Hell", ((TextView) activity.findViewById(R.id.songName)).getText().toString());
        assertEquals("Girls Got Rhythm", title(1));
        int accent = ContextCompat.getColor(activity, R.color.colorAccent2);
        // The playing row gets the accent colour and the other rows keep the primary text colour.
        assertEquals(accent, titleColor(0));
        assertEquals(ContextCompat.getColor(activity, R.color.primary_text), titleColor(2));

        tap(2);
        // Tapping row 2 plays v03, and the highlight moves to that row.
        assertEquals("https://www.youtube.com/embed/v03", shadowOf(player).getLastLoadedUrl());
        assertEquals("Walk All Over You", ((TextView) activity.findViewById(R.id.songName)).getText().toString());
        assertEquals(accent, titleColor(2));
        assertEquals(ContextCompat.getColor(activity, R.color.primary_text), titleColor(0));
    }

    @Test
    public void everyFourthLoadShowsProgressWhileTheAdLoads() throws Exception {
        open();
        tap(1);
        tap(2);
        assertEquals(View.GONE, progress());
        tap(1);
        // The open is load 1 and the taps are loads 2, 3 and 4, so only the last tap shows
        // progress. Tapping the same row again still counts.
        assertEquals(View.VISIBLE, progress());
        // the stand-in's interstitial fails to load
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The failed ad load hides the progress bar.
        assertEquals(View.GONE, progress());
    }

    @Test
    public void withAdsDisabledTheFourthLoadShowsNoAd() throws Exception {
        // Turned off before the open, so at the fourth load showAd hides the progress bar at once.
        new AdsConfig(RuntimeEnvironment.getApplication()).disableAds();
        open();
        tap(1);
        tap(2);
        tap(1);
        assertEquals(View.GONE, progress());
    }
}
