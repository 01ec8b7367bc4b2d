package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request. No ad is served here, so test devices change nothing.
 */
public class AdRequest {

    /** The id under which an emulator is added as a test device. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    /** Builds a request. */
    public static class Builder {

        /** Adds a test device. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
