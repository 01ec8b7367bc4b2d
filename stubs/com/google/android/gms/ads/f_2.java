package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request builder. No ad is served here, so test devices change nothing.
 */
public class f_2 {

    /** Adds a test device. */
    public f_2 b(String deviceId) {
        return this;
    }

    /** Builds the request. */
    public d_2 a() {
        return new d_2();
    }
}
