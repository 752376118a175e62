// Stand-in for AdMob's RewardedVideoAdListener (the ad SDK is not served): a = loaded, b = opened, c = started, d = closed, e = left the app.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void a();

    void b();

    void c();

    void d();

    void e();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
