// Stand-in for AdMob's RewardedVideoAd (the ad SDK is not served): every load fails shortly after,
// nothing is ever loaded or shown, and no reward is granted.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(3); // no fill: there is no ad network here
                }
            }
        }, 1000);
    }

    // loaded?
    public boolean a() {
        return false;
    }

    // show
    public void b() {
    }

    // pause
    public void a(Context context) {
    }

    // resume
    public void b(Context context) {
    }

    // destroy: no more callbacks
    public void c(Context context) {
        listener = null;
    }
}
