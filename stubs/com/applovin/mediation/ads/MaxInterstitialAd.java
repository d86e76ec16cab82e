// Stand-in for the AppLovin MAX SDK: an interstitial that never loads. Each load reports a
// failure to its listener until the ad is destroyed, so isReady() stays false and showAd() is
// never reached.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setLocalExtraParameter(String key, Object value) {
    }

    public void loadAd() {
        if (listener != null) {
            // Fails inside loadAd itself, while MAX reports a load later.
            listener.onAdLoadFailed(adUnitId, new MaxError());
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(String placement) {
    }

    public void destroy() {
        listener = null;
    }
}
