// Stand-in for the Play billing client 2.x API (com.android.billingclient.api), which no registry here
// serves at that API: a purchase the user owns.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {

    private final String originalJson;
    private final String signature;

    PurchaseHistoryRecord(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
