// Stand-in for the AdMob ads SDK 19.x (com.google.android.gms.ads), which no registry here serves at
// that API: there is no ad server, so no ad loads unless a test's own call serves ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private static boolean adsServed;

    /**
     * Stand-in only, for tests: whether loadAd calls from now on get an ad.
     */
    public static void setAdsServedForTest(boolean served) {
        adsServed = served;
    }

    /**
     * Stand-in only: read by the ad stand-ins when they load.
     */
    public static boolean isAdsServed() {
        return adsServed;
    }

    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
