package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener of a banner.
 */
public abstract class AdListener {

    /** The load failed with the given error code. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
