/*
 * Checks that earning the reward turns ads off and that the main screen then rebuilds its grid
 * without ad cells. It also checks the adapter's layout of songs and ad cells directly for several
 * list sizes. The first test runs through NoMoreAdsActivity: two failed ad loads, then a reward,
 * then a RESULT_OK sent back to the main screen.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.ActivityPrincipal;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.VideoAdAdapter;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs.AllSongsFragment;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.NoMoreAdsActivity;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoMoreAdsTest extends ApiTest {

    @Test
    public void rewardTurnsTheAdsOffAndTheMainScreenDropsItsAdCells() throws Exception {
        ActivityPrincipal principal = Robolectric.buildActivity(ActivityPrincipal.class).setup().get();
        RecyclerView grid = (RecyclerView) fragment(principal, AllSongsFragment.class).getView();
        // 10 songs plus the ad cell at position 7.
        waitFor(() -> grid.getAdapter().getItemCount() == 11);

        principal.findViewById(R.id.NoAds).performClick();
        Intent request = shadowOf(principal).getNextStartedActivity();
        // The ad-free screen is built from the intent the NoAds button started.
        NoMoreAdsActivity noAds = Robolectric.buildActivity(NoMoreAdsActivity.class, request).setup().get();
        TextView alert = (TextView) noAds.findViewById(R.id.alert);
        // Each round clears the alert, so the error text must be set again by the next failed load
        // within the second. The play button stays unclickable throughout.
        for (int attempt = 0; attempt < 2; attempt++) {
            alert.setText("");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals(noAds.getString(R.string.error_rewarded), alert.getText().toString());
            assertFalse(noAds.findViewById(R.id.button_play).isClickable());
        }

        // Calls the reward callback directly with an empty RewardItem.
        noAds.onRewarded(new RewardItem() {});
        assertEquals(noAds.getString(R.string.verified_rewarded), alert.getText().toString());
        // The reward stores ads as off, where any later AdsConfig reads it.
        assertFalse(new AdsConfig(noAds).isAdsEnabled());
        noAds.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(noAds).getResultCode());

        // Delivers the result to the main screen, which within 1.2 s shows the subtitle and
        // rebuilds the grid.
        shadowOf(principal).receiveResult(request, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(View.VISIBLE, principal.findViewById(R.id.subtitle).getVisibility());
        RecyclerView rebuilt = (RecyclerView) fragment(principal, AllSongsFragment.class).getView();
        // Without ads the first page is exactly its 10 songs.
        waitFor(() -> rebuilt.getAdapter().getItemCount() == 10);
        rebuilt.scrollToPosition(7);
        waitFor(() -> rebuilt.findViewHolderForAdapterPosition(7) != null);
        // Position 7, which held the ad cell before, is now a song.
        assertFalse(rebuilt.findViewHolderForAdapterPosition(7).itemView instanceof AdView);
    }

    // With ads on, an ad cell at every p > 0 with p % 7 == 0 and every song once
    @Test
    public void gridMapsEverySongOnceBesideItsAdCells() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Sizes fall on and beside multiples of seven, where the ad cells start.
        for (int size : new int[]{7, 13, 14, 20}) {
            List<Item> songs = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                songs.add(new Item(null, "v" + i, null, null, null, null, null, "song" + i, 0));
            }
            VideoAdAdapter adapter = new VideoAdAdapter(parent.getContext(), songs);
            Set<String> shown = new HashSet<>();
            for (int position = 0; position < adapter.getItemCount(); position++) {
                // Creates a holder of the type the adapter reports for each position, as
                // RecyclerView would.
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
                adapter.onBindViewHolder(holder, position);
                boolean ad = holder.itemView instanceof AdView;
                assertEquals(position > 0 && position % 7 == 0, ad);
                if (!ad) {
                    // Set.add returns false for a title already seen, so a song bound twice fails
                    // here.
                    assertTrue(shown.add(((TextView) holder.itemView.findViewById(R.id.TitleVideo)).getText().toString()));
                }
            }
            // Each size must show every song once, with no song skipped.
            assertEquals(size, shown.size());
        }
    }
}
