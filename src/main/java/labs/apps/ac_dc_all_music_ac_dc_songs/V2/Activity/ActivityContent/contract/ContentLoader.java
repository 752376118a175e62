/*
 * Declares the loads a content source offers: top songs, a paged song range, all albums, and one
 * album's songs.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.contract;

import java.util.ArrayList;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Albums.Cat;

public interface ContentLoader {

    void loadTopSongs();
    void loadSongs(int offset, int limit);
    /**
     * Only the albums load takes a callback, and it hands its results to that listener.
     */
    void loadAlbums(AlbumsListener listener);
    void loadAlbumSongs(String album);

    interface AlbumsListener {
        void onAlbumsLoaded(ArrayList<Cat> albums);
    }
}
