// Stand-in for Amazon's APS SDK: a bid request that reaches no ad server and so always fails.
package com.amazon.device.ads;

public class DTBAdRequest {
    /**
     * Ignores the sizes, unlike the SDK, which sends them with the bid.
     */
    public void setSizes(DTBAdSize... sizes) {
    }

    public void loadAd(DTBAdCallback callback) {
        callback.onFailure(new AdError());
    }
}
