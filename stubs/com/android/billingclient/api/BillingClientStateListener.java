// Stand-in for the Play billing client 2.x API (com.android.billingclient.api), which no registry here
// serves at that API: the answer to startConnection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
