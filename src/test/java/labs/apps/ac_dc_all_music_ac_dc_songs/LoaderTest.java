/*
 * Checks the Loader start screen. With ads on, the interstitial fails, and after 2.2 s of looper
 * time the Loader starts the main screen and finishes; that screen, built from the same intent,
 * fills all three tabs. With ads off, the start lands between 1.1 s and 1.2 s.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import java.time.Duration;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.ActivityPrincipal;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs.AllSongsFragment;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs.AlbumsFragment;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs.TopSongsFragment;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.Loader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest extends ApiTest {

    // The app's start: the interstitial fails (no ad network), then the main screen opens filled from the API
    @Test
    public void startOpensMainScreenWithItsTabsFilled() throws Exception {
        Loader loader = Robolectric.buildActivity(Loader.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        Intent next = shadowOf(loader).getNextStartedActivity();
        assertEquals(ActivityPrincipal.class.getName(), next.getComponent().getClassName());
        assertTrue(loader.isFinishing());

        // Building from the started intent gives the main screen the extras the Loader sent.
        ActivityPrincipal principal = Robolectric.buildActivity(ActivityPrincipal.class, next).setup().get();
        for (Class<? extends android.support.v4.app.Fragment> tab : new Class[]{TopSongsFragment.class, AllSongsFragment.class, AlbumsFragment.class}) {
            RecyclerView list = (RecyclerView) fragment(principal, tab).getView();
            // Each tab must receive at least one item from the API.
            waitFor(() -> list.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void withAdsDisabledOpensMainScreenAfterTheAnimation() {
        // Set before the Loader is built, so the Loader reads ads as off when it starts.
        new AdsConfig(RuntimeEnvironment.getApplication()).disableAds();
        Loader loader = Robolectric.buildActivity(Loader.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Nothing has started at 1.1 s, and by 1.2 s the main screen has, which pins the start
        // between those times.
        assertNull(shadowOf(loader).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ActivityPrincipal.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
    }
}
