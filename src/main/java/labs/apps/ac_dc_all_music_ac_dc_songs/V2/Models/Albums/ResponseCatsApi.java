/*
 * Holds the album list of an albums response, exposed through getCats.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Albums;

import java.util.ArrayList;

public class ResponseCatsApi {

    private ArrayList<Cat> cats;

    public ArrayList<Cat> getCats() {
        return cats;
    }
}
