package com.quatevan.tntstudio.wifihotspotpro;

import android.view.View;

import com.google.android.gms.ads.a_2;

/**
 * Hides the banner on error. INVISIBLE still keeps its space in the layout.
 */
class AdViewListener extends a_2 {

    final MainActivity activity;
    final com.google.android.gms.ads.AdView adView;

    AdViewListener(MainActivity activity, com.google.android.gms.ads.AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void a(int error) {
        super.a(error);
        adView.setVisibility(View.INVISIBLE);
    }
}
