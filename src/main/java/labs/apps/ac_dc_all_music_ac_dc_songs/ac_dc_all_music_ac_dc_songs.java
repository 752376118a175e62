/*
 * Converts between density-independent pixels and physical pixels using the screen density.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs;

import android.content.Context;

public class ac_dc_all_music_ac_dc_songs {

    public static int dpToPx(int dp, Context context) {
        // At density 1.5, 3 dp gives 4.5, which rounds to 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int convertPixelsToDp(int px, Context context) {
        // At density 1.5, 5 px gives 3.33, which rounds to 3 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
