/*
 * Holds the song items of a songs response, exposed through getItems.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs;

import java.util.ArrayList;

public class ResponseApi {

    private ArrayList<Item> items;

    public ArrayList<Item> getItems() {
        return items;
    }
}
