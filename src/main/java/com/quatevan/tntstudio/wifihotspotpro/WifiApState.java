/*
 * Ordinal order matters: WifiApManager.getApState maps reported numbers to these constants by
 * index.
 */
package com.quatevan.tntstudio.wifihotspotpro;

public enum WifiApState {
	WIFI_AP_STATE_DISABLING, 
	WIFI_AP_STATE_DISABLED,
	WIFI_AP_STATE_ENABLING,
	WIFI_AP_STATE_ENABLED, 
	WIFI_AP_STATE_FAILED 
}
