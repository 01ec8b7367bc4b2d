/*
 * Reads and changes the device's Wi-Fi access point state through WifiManager methods found by
 * reflection. Any failure is logged and turned into a fallback value rather than an exception.
 * isApEnabled builds on getApState, and setApEnabled turns Wi-Fi client mode off before any
 * turn-on request.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Method;

public class WifiApManager {

    private Context context;
    private final WifiManager wifiManager;

    public WifiApManager(Context context) {
        this.context = context;
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public WifiApState getApState() {
        WifiApState state;
        try {
            // The access point API is hidden, so it is reached by reflection
            Method method = wifiManager.getClass().getMethod("getWifiApState");
            int stateNumber = (Integer) method.invoke(wifiManager);
            // Map states reported with an offset of 10 onto the enum's range
            if (stateNumber >= 10) {
                stateNumber = stateNumber - 10;
            }
            // Example: a reported 13 becomes 3, WIFI_AP_STATE_ENABLED, while 2 indexes straight to
            // WIFI_AP_STATE_ENABLING. A value still outside 0 to 4 throws on this array access and
            // ends as WIFI_AP_STATE_FAILED.
            state = WifiApState.class.getEnumConstants()[stateNumber];
        } catch (Exception e) {
            Log.e(this.getClass().toString(), "", e);
            state = WifiApState.WIFI_AP_STATE_FAILED;
        }
        return state;
    }

    public boolean setApEnabled(WifiConfiguration wifiConfig, boolean turnOn) {
        boolean result;
        try {
            // Client Wi-Fi is switched off before a turn-on request and stays off if the request
            // fails; callers switch it back on themselves.
            if (turnOn) wifiManager.setWifiEnabled(false);
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class,
                    Boolean.TYPE);
            // Returns the hidden method's boolean, or false when the lookup, the call or the
            // unboxing throws.
            result = (Boolean) method.invoke(wifiManager, wifiConfig, turnOn);
        } catch (Exception e) {
            Log.e(this.getClass().toString(), "", e);
            result = false;
        }
        return result;
    }

    public boolean isApEnabled() {
        // A state that is still enabling, or that could not be read, counts as off.
        return (getApState() == WifiApState.WIFI_AP_STATE_ENABLED);
    }

}
