// Stand-in for AdMob's AdRequest (the ad SDK is not served).
package com.google.android.gms.ads;

public class AdRequest {

    // No ad network here: every request ends in this error
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
