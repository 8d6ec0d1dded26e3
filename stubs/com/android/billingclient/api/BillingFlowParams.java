// Stand-in for the Play billing client 2.x API (com.android.billingclient.api), which no registry here
// serves at that API: the product a billing flow buys.
package com.android.billingclient.api;

public class BillingFlowParams {

    SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
