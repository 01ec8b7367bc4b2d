/*
 * Handles a click by starting AdActivity from the MainActivity it was built with, which shows the
 * list of other apps.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import android.content.Intent;
import android.view.View;

import com.quatevan.tntstudio.wifihotspotpro.myad.AdActivity;

/**
 * Opens the list of other apps.
 */
class AppClickListener implements View.OnClickListener {

    final MainActivity activity;

    AppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AdActivity.class));
    }
}
