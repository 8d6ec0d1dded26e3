// Stand-in for the AdMob ads SDK 19.x InterstitialAd: it loads only when a test serves ads
// (MobileAds.setAdsServedForTest); shown, it opens and closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = MobileAds.isAdsServed();
        if (adListener != null) {
            if (loaded)
                adListener.onAdLoaded();
            else
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
