package devicestub;

import android.content.Context;
import android.net.wifi.IWifiManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;

/**
 * Stand-in for the device's Wi-Fi: offers the hidden access point calls the way devices before
 * Android 8 did, keeping the state and the configuration that it was given. Tests register it as
 * the Wi-Fi service.
 */
public class AccessPointWifiManager extends WifiManager {

    public static final int WIFI_AP_STATE_DISABLED = 11;
    public static final int WIFI_AP_STATE_ENABLED = 13;

    private int apState = WIFI_AP_STATE_DISABLED;
    private WifiConfiguration apConfiguration;
    private boolean wifiEnabled = true;

    public AccessPointWifiManager(Context context) {
        super(context, new IWifiManager.Default(), Looper.getMainLooper());
    }

    @Override
    public int getWifiApState() {
        return apState;
    }

    public boolean setWifiApEnabled(WifiConfiguration configuration, boolean enabled) {
        if (enabled) apConfiguration = configuration;
        apState = enabled ? WIFI_AP_STATE_ENABLED : WIFI_AP_STATE_DISABLED;
        return true;
    }

    public WifiConfiguration getWifiApConfiguration() {
        return apConfiguration;
    }

    @Override
    public boolean setWifiEnabled(boolean enabled) {
        wifiEnabled = enabled;
        return true;
    }

    @Override
    public boolean isWifiEnabled() {
        return wifiEnabled;
    }
}
