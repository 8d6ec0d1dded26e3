// Stand-in for the AdMob ads SDK 19.x RewardItem: the reward a watched video grants.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
