// Stand-in for AdMob's AdListener (the ad SDK is not served): a = loaded, c = closed, d = left the app.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
