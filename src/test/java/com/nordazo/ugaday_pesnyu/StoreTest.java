package com.nordazo.ugaday_pesnyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.MobileAds;
import com.nordazo.ugaday_pesnyu.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoreTest extends GameTest {

    /**
     * Launches a fresh MainActivity and switches to the store.
     */
    private static MainActivity openStore() throws Exception {
        MainActivity main = launch().get();
        click(main, R.id.tv_tab_store);
        return main;
    }

    @Test
    public void sharingTheAppGives50ChipsOnlyOnce() throws Exception {
        MainActivity main = openStore();
        assertEquals("50", text(main, R.id.tv_chip_info));

        // Two shares: the first takes the balance from 50 to 100, the second leaves it at 100.
        for (int share = 0; share < 2; share++) {
            click(main, R.id.ll_shareApp);
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser's result is delivered by hand as RESULT_OK, and idle() runs its
            // handling.
            shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
            idle();
            assertEquals("100", text(main, R.id.tv_chip_info));
        }
    }

    @Test
    public void withNoStoreProductAPackPurchaseEndsCancelled() throws Exception {
        MainActivity main = openStore();

        click(main, R.id.ll_chip250);

        assertEquals("Покупка отменена", ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(main, R.id.tv_chip_info));
    }

    @Test
    public void aBoughtPackIsConsumedAndGivesItsChips() throws Exception {
        // The product makes the price row visible; the purchase is what the billing flow for
        // coins750 yields, state 1 meaning purchased.
        BillingClient.addTestProduct(new SkuDetails("{productId: 'coins750', price: '149 ₽'}"));
        BillingClient.addTestPurchase(new Purchase("{productId: 'coins750', purchaseToken: 'token750', purchaseState: 1}", "signature"));
        MainActivity main = openStore();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_inappProducts).getVisibility());
        assertEquals("149 ₽", text(main, R.id.tv_price750));

        click(main, R.id.ll_chip750);
        // Chips are not paid on the click but once the purchase is handled: 50 + 750 = 800 after
        // 1.5 s.
        assertEquals("50", text(main, R.id.tv_chip_info));
        idleFor(1500);

        assertEquals("800", text(main, R.id.tv_chip_info));
    }

    @Test
    public void aRewardedVideoGives25ChipsOnlyWhenOneIsLoaded() throws Exception {
        MainActivity main = openStore();
        click(main, R.id.ll_watchAd);
        // No ad is served by default, so watching gives a toast and no chips.
        assertEquals("Видео ещё не загружено", ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(main, R.id.tv_chip_info));

        // The ads flag takes effect on a new launch, so the store is opened again.
        MobileAds.setAdsServedForTest(true);
        main = openStore();
        click(main, R.id.ll_watchAd);
        // A watched video pays 25: 50 + 25 = 75.
        assertEquals("75", text(main, R.id.tv_chip_info));
    }
}
