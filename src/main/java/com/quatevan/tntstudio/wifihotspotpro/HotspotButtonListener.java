/*
 * Toggles the hotspot from the main screen's button. When the access point is off, the typed name
 * and password go to MainActivity.startHotspot, which checks them. When it is on, the access point
 * is turned off and the off state is shown.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import android.view.View;
import android.widget.Toast;

class HotspotButtonListener implements View.OnClickListener {

    final MainActivity activity;

    HotspotButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean isHotspotOn = activity.apManager.isApEnabled();
        if (!isHotspotOn) {
            activity.startHotspot(
                    activity.wifiNameInput.getText().toString(),
                    activity.wifiPassInput.getText().toString()
            );
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.tetheroff), Toast.LENGTH_SHORT).show();
            activity.apManager.setApEnabled(null, false);
            // Turning the hotspot on switched Wi-Fi client mode off in WifiApManager.setApEnabled,
            // so it is switched back on here.
            if (!activity.wifiManager.isWifiEnabled()) activity.wifiManager.setWifiEnabled(true);
            activity.showOffState();
        }
    }
}
