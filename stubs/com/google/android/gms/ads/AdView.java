package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner: there is no ad server here, so every load fails, reported to
 * the listener after the call returns.
 */
public class AdView extends View {

    /** The error code of a load that could not reach the network. */
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads a request: posted, so a listener set right after the call still hears of it. */
    public void loadAd(AdRequest request) {
        post(() -> {
            if (listener != null) listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
        });
    }
}
