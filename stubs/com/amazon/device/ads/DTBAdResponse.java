// Stand-in for Amazon's APS SDK: a bid. This build gets none, so nothing creates one.
package com.amazon.device.ads;

public class DTBAdResponse {
}
