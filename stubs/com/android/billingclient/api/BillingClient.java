// Stand-in for the Play billing client 2.x API (com.android.billingclient.api), which no registry here
// serves at that API: the client. There is no store here, so it answers unpaid: it connects, knows no
// products and no purchases, and a billing flow ends as cancelled. Only a test's own call gives it
// products (addTestProduct) or the purchase a billing flow yields (addTestPurchase); a purchase so
// made is owned until it is consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static final List<SkuDetails> products = new ArrayList<>();
    private static final List<Purchase> purchasable = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Stand-in only, for tests: a product the store offers.
     */
    public static void addTestProduct(SkuDetails skuDetails) {
        products.add(skuDetails);
    }

    /**
     * Stand-in only, for tests: the purchase that a billing flow for its product yields.
     */
    public static void addTestPurchase(Purchase purchase) {
        purchasable.add(purchase);
    }

    /**
     * Stand-in only, for tests: forgets every product and purchase.
     */
    public static void clearTestStore() {
        products.clear();
        purchasable.clear();
        owned.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, "");
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails skuDetails : products) {
            if (params.skusList.contains(skuDetails.getSku()))
                found.add(skuDetails);
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (Purchase purchase : purchasable) {
            if (params.skuDetails != null && purchase.getSku().equals(params.skuDetails.getSku())) {
                purchasable.remove(purchase);
                owned.add(purchase);
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
                return result(BillingResponseCode.OK);
            }
        }
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        return result(BillingResponseCode.USER_CANCELED);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                owned.remove(purchase);
                responseListener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken);
                return;
            }
        }
        responseListener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : owned)
            records.add(new PurchaseHistoryRecord(purchase.originalJson, purchase.signature));
        responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records);
    }
}
