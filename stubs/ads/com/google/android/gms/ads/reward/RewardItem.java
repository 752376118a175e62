// Stand-in for AdMob's RewardItem (the ad SDK is not served).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
