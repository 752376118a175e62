/*
 * Shows the album list in a RecyclerView built in code rather than from a layout. Creating the
 * view sets up an empty list that the adapter shares, then starts an albums load with this
 * fragment as listener. When onAlbumsLoaded runs, the results go into that same list and the
 * adapter is told to redraw.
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

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums.AlbumsAdapter;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.contract.ContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.network.RemoteContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Albums.Cat;

public class AlbumsFragment extends Fragment implements ContentLoader.AlbumsListener {

    private ArrayList<Cat> albums;
    private AlbumsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this list object, so later addAll calls show up in it; putting a new
        // list in the field would leave the adapter on the old one.
        albums = new ArrayList<>();
        adapter = new AlbumsAdapter(getContext(), albums);
        recyclerView.setAdapter(adapter);
        new RemoteContentLoader(null).loadAlbums(this);
        return recyclerView;
    }

    @Override
    public void onAlbumsLoaded(ArrayList<Cat> loaded) {
        // Appends rather than replaces, so a second delivery would list the albums twice.
        albums.addAll(loaded);
        adapter.notifyDataSetChanged();
    }
}
