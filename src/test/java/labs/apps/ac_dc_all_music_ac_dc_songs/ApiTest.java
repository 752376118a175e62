/*
 * Base class for the API-backed tests. It holds the server for one test class and provides helpers
 * that pump the main looper and find fragments by type.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import labs.apps.ac_dc_all_music_ac_dc_songs.api.MusicApiServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;

// Runs the music API stand-in for the tests of a class
public abstract class ApiTest {

    private static MusicApiServer api;

    @BeforeClass
    public static void startApi() throws IOException {
        // A new server is created for each test class; ActivityPrincipalTest also calls this in
        // the middle of a test to restart it.
        api = new MusicApiServer();
    }

    @AfterClass
    public static void stopApi() {
        // Also called in the middle of a test to make requests fail.
        api.stop();
    }

    // Network answers land on the main looper: run it until the condition holds
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, which is about 5 s. Between polls it runs whatever
        // answers reached the main looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        // Fails the test when the activity holds no fragment of that type.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
