// Stand-in for AdMob's InterstitialAd (the ad SDK is not served): every load fails shortly after, a() (show) does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                listener.onAdFailedToLoad(3); // no fill: there is no ad network here
            }
        }, 1000);
    }

    public void a() {
    }
}
