/*
 * Builds a two-column grid of songs that fills from the remote loader one page of ten at a time.
 * Each page is appended to a list that the adapter shares. A scroll reaching the last cell asks
 * for the next page. The loading flag allows only one request at a time, and lastPage stops paging
 * once a short page arrives. The loader answers through a SongsViewBridge to onSongsLoaded, which
 * clears the flag, appends the page and refreshes the grid.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.VideoAdAdapter;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums.SongsListener;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums.SongsViewBridge;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.contract.ContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.network.RemoteContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public class AllSongsFragment extends Fragment implements SongsListener {

    private static final int PAGE_SIZE = 10;

    /**
     * The adapter shares this list, and its size is the offset of the next page to request.
     */
    private ArrayList<Item> songs;
    private VideoAdAdapter adapter;
    private ContentLoader loader;
    /**
     * loading is true from a request until its answer arrives. lastPage becomes true after a short
     * page and stays true for the life of the view.
     */
    private boolean loading, lastPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        songs = new ArrayList<>();
        adapter = new VideoAdAdapter(getContext(), songs);
        recyclerView.setAdapter(adapter);
        // This fragment is the SongsListener the bridge is built with, so song answers come back
        // to onSongsLoaded.
        loader = new RemoteContentLoader(new SongsViewBridge(this));
        loading = false;
        lastPage = false;
        // Load the next page once the grid shows its last cell
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The item count includes any cells the adapter adds beside the songs, so this
                // fires when the final cell of any kind is visible. It fires on every scroll event
                // there, and loadNextPage's guard drops the repeats.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        });
        // Requests the first page at offset 0 without waiting for a scroll.
        loadNextPage();
        return recyclerView;
    }

    private void loadNextPage() {
        if (!loading && !lastPage) {
            loading = true;
            // With 20 songs already held, this asks for offset 20 and limit 10.
            loader.loadSongs(songs.size(), PAGE_SIZE);
        }
    }

    @Override
    public void onSongsLoaded(ArrayList<Item> page) {
        loading = false;
        // An empty page (a failed request) leaves paging open for the next scroll
        lastPage = !page.isEmpty() && page.size() < PAGE_SIZE;
        songs.addAll(page);
        adapter.notifyDataSetChanged();
    }
}
