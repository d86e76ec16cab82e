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

    /** The full screen width in dp, at this format's height. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new AppLovinSdkUtils.Size((int) (metrics.widthPixels / metrics.density), size.getHeight());
    }
}
