/*
 * Drives MainActivity under Robolectric against an AccessPointWifiManager registered as the Wi-Fi
 * service before each launch. Each test launches the activity through the package's launcher
 * intent, acts on its views and asserts on three things: the screen, the saved preferences and the
 * state the Wi-Fi manager kept. Helpers read the status text and the hotspot button's image
 * resource, and fill both fields and click in one step. The last tests cover the rate dialog that
 * back opens, with and without an active network.
 */
package com.quatevan.tntstudio.wifihotspotpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevan.tntstudio.wifihotspotpro.myad.AdActivity;

import devicestub.AccessPointWifiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity as launched, on the stand-in access point.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The link MainActivity.storeLink() is expected to give, compared against both the rate and
     * the share intents.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.quatevan.tntstudio.wifihotspotpro";

    private Application app;
    private AccessPointWifiManager device;

    /**
     * Robolectric gives each test a fresh application, so the Wi-Fi service must be registered
     * again before every test.
     */
    @Before
    public void registerDevice() {
        app = RuntimeEnvironment.getApplication();
        register(new AccessPointWifiManager(app));
    }

    /**
     * Keeps the instance in device so that assertions read the same object the activity talks to.
     * refusedTurnOnShowsOffAndTurnsClientWifiBackOn calls this again, before launching, to swap in
     * an override.
     */
    private void register(AccessPointWifiManager wifi) {
        device = wifi;
        // The service is set on the shadow of the application's base context, where
        // getSystemService lookups for the activity resolve.
        ShadowContextImpl base = Shadow.extract(app.getBaseContext());
        base.setSystemService(Context.WIFI_SERVICE, device);
    }

    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry does not point at MainActivity, rather than
        // testing an activity the user never starts.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and makes it visible, so
        // its views and listeners exist on return.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static TextView status(MainActivity activity) {
        return activity.findViewById(R.id.tvStatus);
    }

    private static int hotspotImage(MainActivity activity) {
        ImageView button = activity.findViewById(R.id.btnHotspot);
        // getCreatedFromResId gives the drawable's source resource id, so the image can be
        // compared with R.drawable constants.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private static void switchWith(MainActivity activity, String name, String password) {
        // The input fields are package-visible on MainActivity, so they can be set directly before
        // the hotspot button is clicked.
        activity.wifiNameInput.setText(name);
        activity.wifiPassInput.setText(password);
        activity.findViewById(R.id.btnHotspot).performClick();
    }

    @Test
    public void launchShowsOffScreenAndHidesBannerAfterFailedLoad() {
        MainActivity activity = launch();
        assertEquals("OFF", status(activity).getText().toString());
        assertEquals(Color.RED, status(activity).getCurrentTextColor());
        assertEquals(R.drawable.ic_btnon, hotspotImage(activity));
        assertEquals("", activity.wifiNameInput.getText().toString());
        assertEquals("", activity.wifiPassInput.getText().toString());
        // AdView.loadAd posts its failure to the listener instead of calling it at once, so the
        // main looper must run before the banner is hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void turnOnSavesValuesAndHandsDeviceWpaConfiguration() {
        MainActivity activity = launch();
        switchWith(activity, "Cafe", "secret123");
        // One click with a valid name and password should do all of the following: show the on
        // toast, turn the status green, swap the button to the off icon, save both values under
        // "wifimanager_path" and hand the device a WPA_PSK configuration.
        assertEquals(app.getString(R.string.tetheron), ShadowToast.getTextOfLatestToast());
        assertEquals("ON", status(activity).getText().toString());
        assertEquals(app.getColor(R.color.green_dark), status(activity).getCurrentTextColor());
        assertEquals(R.drawable.ic_btnoff, hotspotImage(activity));
        assertEquals("Cafe", PrefsHelper.getString(app, "wifimanager_path", "wifimanager_wifiname"));
        assertEquals("secret123", PrefsHelper.getString(app, "wifimanager_path", "wifimanager_wifipassword"));
        WifiConfiguration configuration = device.getWifiApConfiguration();
        assertEquals("Cafe", configuration.SSID);
        assertEquals("secret123", configuration.preSharedKey);
        assertTrue(configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        assertEquals(AccessPointWifiManager.WIFI_AP_STATE_ENABLED, device.getWifiApState());
        // Client Wi-Fi is expected to be off while the access point is on.
        assertFalse(device.isWifiEnabled());
    }

    @Test
    public void refusedTurnOnShowsOffAndTurnsClientWifiBackOn() {
        // This override reports refusal and leaves the kept state untouched, so the activity must
        // fall back to OFF on the return value alone.
        register(new AccessPointWifiManager(app) {
            @Override
            public boolean setWifiApEnabled(WifiConfiguration configuration, boolean enabled) {
                return false;
            }
        });
        MainActivity activity = launch();
        switchWith(activity, "Cafe", "secret123");
        assertEquals("OFF", status(activity).getText().toString());
        assertEquals(R.drawable.ic_btnon, hotspotImage(activity));
        assertTrue(device.isWifiEnabled());
    }

    @Test
    public void emptyFieldOrShortPasswordSavesAndSwitchesNothing() {
        MainActivity activity = launch();
        // Case one is an empty name, answered with the warning toast. Case two is a 7-character
        // password, answered with the warn toast, while the 9-character "secret123" passes in
        // other tests. Neither case may save a value or touch the device.
        switchWith(activity, "", "secret123");
        assertEquals(app.getString(R.string.warning), ShadowToast.getTextOfLatestToast());
        switchWith(activity, "Cafe", "1234567");
        assertEquals(app.getString(R.string.warn), ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefsHelper.getString(app, "wifimanager_path", "wifimanager_wifiname"));
        assertEquals(AccessPointWifiManager.WIFI_AP_STATE_DISABLED, device.getWifiApState());
        assertTrue(device.isWifiEnabled());
        assertEquals("OFF", status(activity).getText().toString());
    }

    @Test
    public void turnOffSwitchesDeviceOffAndClientWifiBackOn() {
        MainActivity activity = launch();
        switchWith(activity, "Cafe", "secret123");
        // A second click on the same button, with the access point now on, is the turn-off path.
        activity.findViewById(R.id.btnHotspot).performClick();
        assertEquals(app.getString(R.string.tetheroff), ShadowToast.getTextOfLatestToast());
        assertEquals(AccessPointWifiManager.WIFI_AP_STATE_DISABLED, device.getWifiApState());
        assertTrue(device.isWifiEnabled());
        assertEquals("OFF", status(activity).getText().toString());
    }

    @Test
    public void relaunchRefillsFieldsAndFollowsDevice() {
        // The first activity saves the values and leaves the device enabled. Preferences and the
        // registered device persist within the test, so the second launch must refill the fields
        // from preferences and read ON from the device.
        switchWith(launch(), "Cafe", "secret123");
        MainActivity again = launch();
        assertEquals("Cafe", again.wifiNameInput.getText().toString());
        assertEquals("secret123", again.wifiPassInput.getText().toString());
        assertEquals("ON", status(again).getText().toString());
    }

    @Test
    public void buttonsOpenStorePageShareLinkAndAppList() {
        MainActivity activity = launch();
        activity.findViewById(R.id.imvRate).performClick();
        // getNextStartedActivity takes started intents in order, so each click is checked straight
        // after it.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());

        activity.findViewById(R.id.imvShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so type and text are checked on
        // that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.imvApp).performClick();
        Intent apps = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), apps.getComponent().getClassName());
    }

    /** Back shows the rate dialog instead of leaving; then the given button of it is clicked. */
    private static void backThenRateDialogButton(MainActivity activity, int which) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateDialogCancelFinishesAndOpensAppListOnlyWithNetwork() {
        MainActivity activity = launch();
        // With Robolectric's default active network, cancelling both finishes the activity and
        // starts AdActivity.
        backThenRateDialogButton(activity, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(AdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline. The second launch must
        // then finish on cancel without starting anything.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = launch();
        backThenRateDialogButton(offline, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(offline.isFinishing());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void rateDialogRateOpensStorePageAndLetsBackLeave() {
        MainActivity activity = launch();
        backThenRateDialogButton(activity, DialogInterface.BUTTON_POSITIVE);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());
        // The positive button stores hotspot_install as true, which is what lets the next back
        // press skip the dialog.
        assertTrue(PrefsHelper.getBoolean(app, "hotspot", "hotspot_install"));

        activity.onBackPressed();
        // Still one shown dialog, from the first back, so the second press finished the activity
        // without asking again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(activity.isFinishing());
    }
}
