// Stand-in for the Play billing client 2.x API (com.android.billingclient.api), which no registry here
// serves at that API: the answer to consumeAsync.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
