// Stand-in for the Play billing client 2.x API (com.android.billingclient.api), which no registry here
// serves at that API: a purchase, read from its JSON ("productId", "purchaseToken", "purchaseState",
// "developerPayload").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    final String originalJson;
    final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        json = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }
}
