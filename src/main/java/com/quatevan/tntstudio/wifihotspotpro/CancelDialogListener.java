/*
 * Closes the main activity when the rate dialog's cancel button is pressed, so declining to rate
 * also exits, and MainActivity's finish() may first open the app list screen.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    CancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
