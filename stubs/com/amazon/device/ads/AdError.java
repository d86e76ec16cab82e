// Stand-in for Amazon's APS SDK, which no registry serves here: the error of a failed bid.
package com.amazon.device.ads;

public class AdError {
}
