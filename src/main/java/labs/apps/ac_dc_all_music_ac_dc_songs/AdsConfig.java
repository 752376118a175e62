/*
 * Keeps a single on/off flag for ads in the private "ads" preferences file, which AdsHelper also
 * uses.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsConfig {

    private SharedPreferences preferences;

    public AdsConfig(Context context) {
        preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    public boolean isAdsEnabled() {
        // The default of true means ads count as on until disableAds has run once.
        return preferences.getBoolean("adsEnabled", true);
    }

    public void disableAds() {
        preferences.edit().putBoolean("adsEnabled", false).apply();
    }
}
