/*
 * Hides the banner ad view when an ad fails to load; INVISIBLE, unlike GONE, keeps the view's
 * space in the layout, so the screen around it does not shift.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdViewListener extends AdListener {

    final MainActivity activity;
    final com.google.android.gms.ads.AdView adView;

    AdViewListener(MainActivity activity, com.google.android.gms.ads.AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        adView.setVisibility(View.INVISIBLE);
    }
}
