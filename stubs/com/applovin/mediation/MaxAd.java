// Stand-in for the AppLovin MAX SDK, which no registry serves here: a loaded ad. This build
// loads none, so nothing creates one.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();
}
