// Stand-in for Google Mobile Ads (its served release needs a newer androidx.core than this build
// can compile): an anchored banner size. The height follows the width it is given: 50 dp below
// 728 dp, else 90 dp, the same as the MAX banner and leader formats.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Only 50 or 90 here; Google Mobile Ads can give other heights.
        return new AdSize(width < 728 ? 50 : 90);
    }

    public int getHeight() {
        return height;
    }
}
