package com.quatevan.tntstudio.wifihotspotpro;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page and sets the flag that lets back leave without the dialog.
 */
class RateDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    RateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsHelper.saveBoolean(activity, "hotspot", "hotspot_install", true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.storeLink())));
    }
}
