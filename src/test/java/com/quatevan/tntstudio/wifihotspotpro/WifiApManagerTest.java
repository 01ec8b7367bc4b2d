/*
 * Checks how WifiApManager turns the number returned by getWifiApState() into a WifiApState
 * constant, and what setApEnabled returns when the hidden call is not offered. managerReporting
 * registers an AccessPointWifiManager whose only change is to return a fixed state, then builds a
 * fresh manager on the application.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiConfiguration;

import devicestub.AccessPointWifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The rules by which WifiApManager reads the device's access point state.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiApManagerTest {

    private static WifiApManager managerReporting(int state) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowContextImpl base = Shadow.extract(app.getBaseContext());
        // The anonymous subclass captures the state argument, so each call registers a device that
        // always reports that one number.
        base.setSystemService(Context.WIFI_SERVICE, new AccessPointWifiManager(app) {
            @Override
            public int getWifiApState() {
                return state;
            }
        });
        return new WifiApManager(app);
    }

    @Test
    public void stateWithOrWithoutOffsetMapsToSameConstant() {
        // 13 is AccessPointWifiManager's enabled value, and 3 is ten lower; both must read as
        // ENABLED.
        assertEquals(WifiApState.WIFI_AP_STATE_ENABLED, managerReporting(13).getApState());
        assertEquals(WifiApState.WIFI_AP_STATE_ENABLED, managerReporting(3).getApState());
    }

    @Test
    public void stateOutsideEnumIsFailed() {
        // 15 must not throw and must come back as FAILED.
        assertEquals(WifiApState.WIFI_AP_STATE_FAILED, managerReporting(15).getApState());
    }

    @Test
    public void setApEnabledIsFalseWithoutHiddenCall() {
        // No Wi-Fi service is registered here, so the manager gets Robolectric's default one,
        // which has no setWifiApEnabled; setApEnabled must then return false.
        WifiApManager manager = new WifiApManager(RuntimeEnvironment.getApplication());
        assertFalse(manager.setApEnabled(new WifiConfiguration(), true));
    }
}
