package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener of a banner.
 */
public abstract class a_2 {

    /** The load failed with the given error code. */
    public void a(int error) {
    }
}
