// Stand-in for the AppLovin MAX SDK: ad formats and their sizes in dp.
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

public enum MaxAdFormat {
    BANNER(320, 50),
    LEADER(728, 90),
    INTERSTITIAL(0, 0);

    private final AppLovinSdkUtils.Size size;

    MaxAdFormat(int width, int height) {
        size = new AppLovinSdkUtils.Size(width, height);
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    /** The callers read only the height, which is this format's. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        // Fixed size here, while MAX works it out for the screen.
        return size;
    }
}
