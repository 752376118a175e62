/*
 * Contract for starting an album song search and receiving the songs found.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums;

import java.util.ArrayList;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public interface SongsView {
    void search(String query);
    void showSongs(ArrayList<Item> songs);
}
