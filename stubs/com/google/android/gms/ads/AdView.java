// Stand-in for Google Mobile Ads: a banner view. The game only declares a field of this type.
package com.google.android.gms.ads;

/**
 * Not a view here, unlike Google's AdView.
 */
public class AdView {
}
