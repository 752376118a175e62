/*
 * Reads and writes integer values by key in the same private "ads" preferences file that AdsConfig
 * uses.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsHelper {

    private SharedPreferences preferences;

    public AdsHelper(Context context) {
        preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        // A key never written reads as 0.
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply saves in the background, but the next getInt already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }
}
