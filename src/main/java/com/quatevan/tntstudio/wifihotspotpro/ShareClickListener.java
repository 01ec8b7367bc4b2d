/*
 * On click, builds a plain-text ACTION_SEND intent that carries MainActivity's store link, then
 * starts it wrapped in a chooser so the user picks the app each time.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import android.content.Intent;
import android.view.View;

/**
 * Shares this app's store link as text through a chooser.
 */
class ShareClickListener implements View.OnClickListener {

    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.storeLink());
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
