// Stand-in for the AppLovin MAX SDK: a banner view. It is a real, empty view that loads no ad;
// each load reports a failure to its listener.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setLocalExtraParameter(String key, Object value) {
    }

    public void loadAd() {
        if (listener != null) {
            // Fails inside loadAd itself, while MAX reports a load later.
            listener.onAdLoadFailed(adUnitId, new MaxError());
        }
    }

    public void destroy() {
        listener = null;
    }
}
