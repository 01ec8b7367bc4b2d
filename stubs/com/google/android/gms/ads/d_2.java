package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request, made by f_2.
 */
public class d_2 {

    /** The id under which an emulator is added as a test device. */
    public static final String a = "emulator";
}
