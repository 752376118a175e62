// Stand-in for AdMob's AdSize (the ad SDK is not served).
package com.google.android.gms.ads;

public class AdSize {

    public AdSize(int width, int height) {
    }
}
