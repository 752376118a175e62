/*
 * Drives the main screen under Robolectric against the local music API that ApiTest starts. It
 * checks the three tabs, drawer navigation, recreation and back, and the top-ten list and the
 * video intent it sends. It also checks the paged all-songs grid with its ad cells, album
 * expansion, the contact dialog's field checks, and the rate and privacy links. Network answers
 * are pumped with waitFor. Timed UI such as animations and delayed closes is advanced with idle,
 * which moves the paused main looper's clock forward.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.ActivityPrincipal;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.TopSongsAdapter;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs.AlbumsFragment;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs.AllSongsFragment;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs.TopSongsFragment;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.Activity_video;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.dialog.MessageDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityPrincipalTest extends ApiTest {

    /**
     * JUnit makes a new instance per test, so each test starts with a freshly set-up activity
     * whose tabs are already loading.
     */
    private ActivityController<ActivityPrincipal> controller = Robolectric.buildActivity(ActivityPrincipal.class).setup();
    private ActivityPrincipal activity = controller.get();

    /**
     * Each tab fragment's root view is its RecyclerView.
     */
    private RecyclerView list(Class<? extends android.support.v4.app.Fragment> tab) {
        return (RecyclerView) fragment(activity, tab).getView();
    }

    /**
     * Runs every main-looper message due within the next millis of virtual time.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tabsDrawerRestartAndBack() {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.sliding_tabs);
        assertEquals("Top 10", tabs.getTabAt(0).getText());
        assertEquals("All songs", tabs.getTabAt(1).getText());
        assertEquals("Albums", tabs.getTabAt(2).getText());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The screen opens on the second tab.
        assertEquals(1, pager.getCurrentItem());

        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        int[] items = {R.id.top10PlayList, R.id.allPlayList, R.id.AllAlbums};
        // Walks tabs 2, 1 and 0 from the starting tab 1, so every drawer click really moves the
        // pager.
        for (int tab = 2; tab >= 0; tab--) {
            drawer.openDrawer(GravityCompat.START, false);
            activity.findViewById(items[tab]).performClick();
            assertEquals(tab, pager.getCurrentItem());
            // Lets the drawer's close animation time pass.
            idle(1000);
            drawer.computeScroll(); // Robolectric draws no frames: end the drawer's slide
            // Runs what computeScroll posted, so the closed state is recorded before the check.
            idle(0);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // The subtitle stays hidden while ads are on; NoMoreAdsTest shows it turning visible once
        // they are off.
        assertEquals(View.GONE, activity.findViewById(R.id.subtitle).getVisibility());

        activity = controller.recreate().get();
        // After recreation the pager is on tab 0, the tab last chosen from the drawer.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With the drawer closed, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topTenListsTheMostViewedAndOpensTheVideo() throws Exception {
        RecyclerView top = list(TopSongsFragment.class);
        waitFor(() -> top.getChildCount() > 0);
        // The top list holds exactly ten songs.
        assertEquals(10, top.getAdapter().getItemCount());
        View first = top.getChildAt(0);
        assertEquals("Thunderstruck", ((TextView) first.findViewById(R.id.TitleVideo)).getText().toString());
        // View counts are shown with a dot between each group of three digits.
        assertEquals("98.122.658", ((TextView) first.findViewById(R.id.videoViewsText)).getText().toString());

        first.performClick();
        // getNextStartedActivity removes the intent it returns, so a later null means nothing more
        // was started.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_video.class.getName(), video.getComponent().getClassName());
        assertEquals("v20", video.getStringExtra("keyYoutube"));
        assertEquals("AC/DC - Thunderstruck", video.getStringExtra("TitleYoutube"));
        assertEquals("AC/DC", video.getStringExtra("songArtists"));
        assertEquals("The Razors Edge", video.getStringExtra("songAlbum"));
        assertEquals("Thunderstruck", video.getStringExtra("songName"));
        // The image URL is the base URL, then img/, then the key, then .jpg.
        assertEquals("http://localhost:8089/img/v20.jpg", video.getStringExtra("songImg"));

        // An empty row opens nothing
        top.setAdapter(new TopSongsAdapter(activity, new ArrayList<>(Collections.singletonList((Item) null))));
        // the scene transition holds layout: lay the list out by hand
        top.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(366, View.MeasureSpec.EXACTLY));
        // A 320 by 366 pixel layout is enough to bind the single row so it can be clicked.
        top.layout(0, 0, 320, 366);
        top.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void allSongsGridLoadsPageByPageWithAdCells() throws Exception {
        RecyclerView grid = list(AllSongsFragment.class);
        // 11 cells are 10 songs at positions 0 to 6 and 8 to 10, plus an ad cell at 7.
        waitFor(() -> grid.getAdapter().getItemCount() == 11);
        // A failed page leaves paging open for the next scroll
        stopApi();
        // With the API stopped, reaching the last cell sends a request that fails.
        grid.scrollToPosition(10);
        idle(100);
        // The real sleep lets the failed call finish off the main thread, and idle(0) then
        // delivers the empty page that clears the loading flag.
        Thread.sleep(300);
        idle(0);
        startApi();
        // Scrolling back to the top makes the later scrolls to the end count as fresh.
        grid.scrollToPosition(0);
        idle(100);
        // 10, 20 and then all 25 songs, an ad cell after every six
        for (int count : new int[]{23, 29}) {
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            waitFor(() -> grid.getAdapter().getItemCount() == count);
        }
        grid.scrollToPosition(28);
        waitFor(() -> grid.findViewHolderForAdapterPosition(28) != null);
        assertTrue(grid.findViewHolderForAdapterPosition(28).itemView instanceof AdView);
        // Position 27 holds the 25th and last song.
        assertEquals("Mistress for Christmas",
                ((TextView) grid.findViewHolderForAdapterPosition(27).itemView.findViewById(R.id.TitleVideo)).getText().toString());
        // The third page held 5 songs, so lastPage is set. Giving any extra request time to arrive
        // leaves the count at 29.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(29, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(27).itemView.performClick();
        // Cell 27 is the last song, with key v25.
        assertEquals("v25", shadowOf(activity).getNextStartedActivity().getStringExtra("keyYoutube"));
    }

    @Test
    public void albumExpandsToItsSongsAndCollapses() throws Exception {
        RecyclerView albums = list(AlbumsFragment.class);
        // The album list lays out four rows.
        waitFor(() -> albums.getChildCount() == 4);
        View row = albums.getChildAt(1);
        assertEquals("Back in Black", ((TextView) row.findViewById(R.id.TextViewNameAlbum)).getText().toString());
        RecyclerView songs = (RecyclerView) row.findViewById(R.id.recyclerInsideAlbums);

        row.performClick();
        // Expanding the second album shows its seven songs in the nested list.
        waitFor(() -> songs.getVisibility() == View.VISIBLE && songs.getChildCount() == 7);
        idle(500);
        // After the 500 ms animation the arrow icon sits at 90 degrees.
        assertEquals(90f, row.findViewById(R.id.textViewIconsCustom).getRotation(), 0f);
        assertEquals("Hells Bells", ((TextView) songs.getChildAt(0).findViewById(R.id.Title_song)).getText().toString());

        songs.getChildAt(0).performClick();
        // A song inside an album opens the video for its key.
        assertEquals("v08", shadowOf(activity).getNextStartedActivity().getStringExtra("keyYoutube"));

        row.performClick();
        idle(500);
        assertEquals(View.GONE, songs.getVisibility());
        // Collapsing hides the nested list and empties its adapter, and the arrow rotates back to
        // 0.
        assertEquals(0, songs.getAdapter().getItemCount());
        assertEquals(0f, row.findViewById(R.id.textViewIconsCustom).getRotation(), 0f);
    }

    @Test
    public void contactDialogChecksItsFieldsThenCloses() {
        activity.findViewById(R.id.DialogMessage).performClick();
        // Lets the dialog fragment's transaction commit so fragment() can find it.
        idle(0);
        MessageDialog dialog = fragment(activity, MessageDialog.class);
        EditText mail = (EditText) dialog.getDialog().findViewById(R.id.mail);
        EditText message = (EditText) dialog.getDialog().findViewById(R.id.message);
        View send = dialog.getDialog().findViewById(R.id.floatingActionButton);

        // Fields are checked in order: empty mail, then mail format, then empty message. Each
        // press shows only the first error found.
        send.performClick();
        assertEquals(activity.getString(R.string.Dialog_message_error), mail.getError());
        mail.setText("angus@");
        send.performClick();
        assertEquals(activity.getString(R.string.Dialog_message_email_error_2), mail.getError());
        mail.setText("angus@acdc.com");
        send.performClick();
        assertEquals(activity.getString(R.string.Dialog_message_error), message.getError());

        message.setText("For those about to rock");
        send.performClick();
        // A valid send shows the second dialog page.
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.PageDialog2).getVisibility());
        idle(2500);
        // Once 2.5 s pass the dialog is closed; getDialog() may be null by then, so both cases
        // count.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());

        // Back before it closes
        activity.findViewById(R.id.DialogMessage).performClick();
        idle(0);
        dialog = fragment(activity, MessageDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.mail)).setText("angus@acdc.com");
        ((EditText) dialog.getDialog().findViewById(R.id.message)).setText("Hells Bells");
        dialog.getDialog().findViewById(R.id.floatingActionButton).performClick();
        // The test has no assertion here. It passes as long as running the pending 2.5 s close
        // after the back press raises nothing.
        dialog.getDialog().onBackPressed();
        idle(2500);
    }

    @Test
    public void rateOpensTheStoreOrTheWebPageAndPrivacyItsUrl() {
        activity.findViewById(R.id.dialogVote).performClick();
        // By default Robolectric starts any intent, so the first click sends the store URI.
        assertEquals(Uri.parse("market://details?id=labs.apps.ac_dc_all_music_ac_dc_songs"), shadowOf(activity).getNextStartedActivity().getData());

        // No store app: only a browser takes the page
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=labs.apps.ac_dc_all_music_ac_dc_songs"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent resolves, to a made-up browser entry.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes startActivity fail for intents nothing resolves, so the
        // store intent fails and the click falls back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.dialogVote).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Restores the default so the privacy link starts without a resolver.
        shadowOf(activity.getApplication()).checkActivities(false);

        activity.findViewById(R.id.Privacy).performClick();
        assertEquals(Uri.parse("http://music.example/privacy-6745"), shadowOf(activity).getNextStartedActivity().getData());
        // The privacy click started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
