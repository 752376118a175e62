/*
 * Shows the top songs in a RecyclerView built in code. onCreateView makes an empty list that the
 * adapter shares and starts a top-songs load. The loader reports through a SongsViewBridge that
 * wraps this fragment, and onSongsLoaded appends the songs and refreshes the adapter.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.TopSongsAdapter;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums.SongsListener;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums.SongsViewBridge;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.network.RemoteContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public class TopSongsFragment extends Fragment implements SongsListener {

    private ArrayList<Item> songs;
    private TopSongsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new list is made each time the view is created, so a rebuilt view starts empty and
        // loads again.
        songs = new ArrayList<>();
        adapter = new TopSongsAdapter(getContext(), songs);
        recyclerView.setAdapter(adapter);
        // Unlike the albums tab, results come back through the bridge given to the loader's
        // constructor, not through a method argument.
        new RemoteContentLoader(new SongsViewBridge(this)).loadTopSongs();
        return recyclerView;
    }

    @Override
    public void onSongsLoaded(ArrayList<Item> loaded) {
        // The adapter reads this same list, so appending and then notifying is enough to show the
        // songs; a repeated callback would add them again.
        songs.addAll(loaded);
        adapter.notifyDataSetChanged();
    }
}
