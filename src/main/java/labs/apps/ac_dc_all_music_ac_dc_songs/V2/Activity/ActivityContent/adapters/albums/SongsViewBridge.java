/*
 * Connects an album row to the remote loader: search asks RemoteContentLoader for an album's songs
 * and showSongs hands the results to the SongsListener. Both methods do nothing when the listener
 * is null.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums;

import java.util.ArrayList;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.contract.ContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.network.RemoteContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public class SongsViewBridge implements SongsView {

    private SongsListener listener;
    private ContentLoader presenter;

    public SongsViewBridge(SongsListener listener){
        this.listener = listener;
        // The loader is built with this bridge as its view.
        presenter = new RemoteContentLoader(this);
    }

    @Override
    public void search(String query) {
        if (listener != null){
            presenter.loadAlbumSongs(query);
        }
    }

    @Override
    public void showSongs(ArrayList<Item> songs) {
        if (listener != null){
            listener.onSongsLoaded(songs);
        }
    }
}
