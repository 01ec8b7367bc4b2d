/*
 * Main screen where the user sets a hotspot name and password, turns the hotspot on or off through
 * WifiApManager, and sees the result in the button image and status text. onCreate restores the
 * last saved name and password from PrefsHelper, attaches the listener classes, and sets the first
 * on/off display from the current access point state. wifiManager, apManager and the two inputs
 * are package-private so those listeners can read them, so onCreate must run before any listener
 * fires. Back shows a rate dialog while a stored flag reads false, and finish() may open the app
 * list screen.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quatevan.tntstudio.wifihotspotpro.myad.AdActivity;

public class MainActivity extends AppCompatActivity {

    WifiManager wifiManager;
    WifiApManager apManager;

    EditText wifiNameInput, wifiPassInput;
    private ImageView hotspotButton;
    private TextView statusText;

    private ImageView shareButton;
    private ImageView rateButton;
    private ImageView appButton;

    /**
     * Does nothing if the access point is already on. Both fields must be non-empty and the
     * password at least 8 characters, the WPA pre-shared key minimum, or a warning toast appears
     * and nothing is saved. Example: name "Home" with a 7-character password returns at the length
     * check.
     */
    void startHotspot(String wifiName, String password) {
        boolean isHotspotOn = apManager.isApEnabled();
        if (!isHotspotOn) {
            if (!wifiName.isEmpty() && !password.isEmpty()) {
                if (password.length() < 8) {
                    Toast.makeText(this, getResources().getString(R.string.warn), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this, getResources().getString(R.string.tetheron), Toast.LENGTH_SHORT).show();
                // The on state is shown before the request and again on success, so the display
                // changes before the reflective call returns.
                showOnState();
                // Name and password are saved before the request, so they are kept even if it is
                // refused; onCreate reads them back with the same file and keys.
                PrefsHelper.saveString(this, "wifimanager_path", "wifimanager_wifiname", wifiName);
                PrefsHelper.saveString(this, "wifimanager_path", "wifimanager_wifipassword", password);
                // Builds a WPA/WPA2 personal configuration: both protocols and both CCMP and TKIP
                // ciphers are allowed, with pre-shared key management.
                WifiConfiguration wifiConfiguration = new WifiConfiguration();
                wifiConfiguration.SSID = wifiName;
                wifiConfiguration.preSharedKey = password;
                wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                // A refused request shows the off state and turns Wi-Fi client mode back on.
                if (apManager.setApEnabled(wifiConfiguration, true)) {
                    showOnState();
                } else {
                    if (!wifiManager.isWifiEnabled()) wifiManager.setWifiEnabled(true);
                    showOffState();
                }
            } else
                Toast.makeText(this, getResources().getString(R.string.warning), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * While the hotspot is on, the button shows the "off" image, because the next press turns the
     * hotspot off; showOffState does the reverse, and HotspotButtonListener calls it directly.
     */
    private void showOnState() {
        hotspotButton.setImageResource(R.drawable.ic_btnoff);
        statusText.setText(getResources().getString(R.string.on));
        statusText.setTextColor(getResources().getColor(R.color.green_dark));
    }

    final void showOffState() {
        hotspotButton.setImageResource(R.drawable.ic_btnon);
        statusText.setText(getResources().getString(R.string.off));
        statusText.setTextColor(Color.RED);
    }

    /**
     * This app's store page, in the form that the app list uses.
     */
    String storeLink() {
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts, whatever its type or state.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Any call to finish(), such as the one from CancelDialogListener, first opens the app list
     * screen when a network is active; super.finish() runs in both cases.
     */
    @Override
    public void finish() {
        if (isNetworkConnected()) {
            startActivity(new Intent(MainActivity.this, AdActivity.class));
        }
        super.finish();
    }

    /**
     * The positive button goes to RateDialogListener, and cancel ends the activity through
     * CancelDialogListener, so the dialog has no way to stay on this screen.
     */
    public void showRateDialog() {
        final AlertDialog.Builder rateDialog = new AlertDialog.Builder(this);
        rateDialog.setMessage(getResources().getString(R.string.rate));
        rateDialog.setPositiveButton(R.string.rateapp, new RateDialogListener(this));
        rateDialog.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this));
        rateDialog.create().show();
    }

    @Override
    public void onBackPressed() {
        // The flag lives in the "hotspot" preferences under "hotspot_install"; while it reads
        // false, Back opens the rate dialog instead of leaving.
        boolean isRated = PrefsHelper.getBoolean(this, "hotspot", "hotspot_install");
        if (!isRated) {
            showRateDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hotspotButton = findViewById(R.id.btnHotspot);
        wifiNameInput = findViewById(R.id.edit_wifiname);
        wifiPassInput = findViewById(R.id.edit_wifipass);
        statusText = findViewById(R.id.tvStatus);
        shareButton = findViewById(R.id.imvShare);
        rateButton = findViewById(R.id.imvRate);
        appButton = findViewById(R.id.imvApp);

        String wifiName = PrefsHelper.getString(this, "wifimanager_path", "wifimanager_wifiname");
        String wifiPass = PrefsHelper.getString(this, "wifimanager_path", "wifimanager_wifipassword");

        // Status bar colouring needs API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and
        // translucent status cleared for setStatusBarColor to take effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue_main));
        }

        // Both managers are created before the listeners are attached, since HotspotButtonListener
        // and startHotspot use them.
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        apManager = new WifiApManager(this);
        // Saved values fill the inputs only when both are non-empty; otherwise the layout's own
        // text stays.
        if (!wifiName.isEmpty() && !wifiPass.isEmpty()) {
            wifiNameInput.setText(wifiName);
            wifiPassInput.setText(wifiPass);
        }

        rateButton.setOnClickListener(new RateClickListener(this));
        appButton.setOnClickListener(new AppClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        hotspotButton.setOnClickListener(new HotspotButtonListener(this));
        // Reads the real access point state, so a hotspot that was already on before this screen
        // opened is shown as on.
        if (!apManager.isApEnabled()) showOffState();
        else showOnState();

        AdView adView = findViewById(R.id.adView);
        // The emulator is registered as a test device, so it receives test ads.
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
        adView.setAdListener(new AdViewListener(this, adView));
    }
}
