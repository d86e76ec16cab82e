// Stand-in for Amazon's APS SDK: the size and slot that a bid is asked for.
package com.amazon.device.ads;

public class DTBAdSize {
    /**
     * The sizes given are dropped here, unlike the APS SDK, which keeps them.
     */
    public DTBAdSize(int width, int height, String slotUuid) {
    }

    public static class DTBVideo extends DTBAdSize {
        public DTBVideo(int width, int height, String slotUuid) {
            super(width, height, slotUuid);
        }
    }
}
