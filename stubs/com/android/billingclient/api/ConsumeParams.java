// Stand-in for the Play billing client 2.x API (com.android.billingclient.api), which no registry here
// serves at that API: the purchase to consume.
package com.android.billingclient.api;

public class ConsumeParams {

    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public Builder setDeveloperPayload(String developerPayload) {
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
