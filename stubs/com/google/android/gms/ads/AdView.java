// Stand-in for the AdMob ads SDK 19.x banner view: an empty view whose load succeeds only when a
// test serves ads (MobileAds.setAdsServedForTest).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            if (MobileAds.adsServed)
                adListener.onAdLoaded();
            else
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
