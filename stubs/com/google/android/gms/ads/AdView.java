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

    /**
     * The answer comes later, as the SDK's does, so a listener set after loadAd still hears it.
     */
    public void loadAd(AdRequest adRequest) {
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null)
                    return;
                if (MobileAds.isAdsServed())
                    adListener.onAdLoaded();
                else
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
