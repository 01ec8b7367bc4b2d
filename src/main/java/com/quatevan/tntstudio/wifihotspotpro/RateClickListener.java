/*
 * On click, asks MainActivity for its store link and starts an ACTION_VIEW intent on that URI,
 * leaving the choice of app to the system.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page.
 */
class RateClickListener implements View.OnClickListener {

    final MainActivity activity;

    RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.storeLink())));
    }
}
