/*
 * Shows a fixed list of app entries in a ListView; tapping an entry opens its link through
 * AdItemClickListener. Back must be pressed twice within two seconds to leave. adItems is
 * package-private so the click listener can look up the tapped entry by position. That lookup
 * depends on the list and the adapter sharing one order.
 */
package com.quatevan.tntstudio.wifihotspotpro.myad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.quatevan.tntstudio.wifihotspotpro.R;

import java.util.ArrayList;

public class AdActivity extends Activity {
    private ListView appList;

    ArrayList adItems;
    private AdAdapter adAdapter;

    /**
     * Static, so the time outlives this instance; a press within 2000 ms of the previous one
     * exits, even if that earlier press came from an earlier instance.
     */
    private static long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms stores that time and shows the toast. A second press
        // at 11500 ms passes, since 12000 > 11500, and leaves. A press at 12500 ms only shows the
        // toast again and restarts the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "Press again to quit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newad);
        appList = findViewById(R.id.list_app);
        adItems = new ArrayList();
        AppAd ad1 = new AppAd("Ghost In Photo", "https://play.google.com/store/apps/details?id=com.example.apps.ghostinphoto", "https://lh3.googleusercontent.com/AuAPInfh5J4mRDObYIBUBv-XjmYBFdUk2-jNggLIzdn9Yn535q8MWCubOz3UfQ6gxQgu=w300");
        AppAd ad2 = new AppAd("Wifi Hotspot Pro", "https://play.google.com/store/apps/details?id=com.example.apps.wifihotspotpro", "https://lh3.googleusercontent.com/ctE0woRkBdnwCPMi0vn5M8eo12frnam6ZluOY7rbzQW5LKhoAiYZsJV6GK9haeSHJBA=w300");
        AppAd ad3 = new AppAd("Quich Wifi Hotspot", "https://play.google.com/store/apps/details?id=com.example.apps.wifi.wifichua", "https://lh3.googleusercontent.com/k6qwaHB089y3Ywhr7DKUKpYNABM80ZC9OWTzfGP6qmMo9ma25vGmr6QzpxX7qbAXkfA=w300");
        AppAd ad4 = new AppAd("Smart Wifi Manager", "https://play.google.com/store/apps/details?id=com.example.other.wifi.wifimanager", "https://lh3.googleusercontent.com/O7uS3DPtZzrGSoC_tMcx5G5hPF7sOa-n_xHcSpcLQBTCxWLfsNsl3qA2yCJMYRwu7HA=w300");
        AppAd ad5 = new AppAd("All-in-one Compass", "https://play.google.com/store/apps/details?id=com.example.compass.weathercompass", "https://lh3.googleusercontent.com/7KwKHVX3DzmT-_WOLsqJtyuezYjs_OAiy3TzX3pqNzKPzDs9KFqIG162AJjQd7asPQ=w300");
        AppAd ad6 = new AppAd("Compass Collection", "https://play.google.com/store/apps/details?id=com.example.apps.smartcompass.smartcompasssimple", "https://lh3.googleusercontent.com/2n218ew8CU77y6YuAZoMooO5FbEKO5ES_KhGZVVS7ImKWvUvtXOa_Sar0CP39z7y8t4=w300");
        AppAd ad7 = new AppAd("Illusion", "https://play.google.com/store/apps/details?id=com.example.apps.illusions", "https://lh3.googleusercontent.com/GPpIiTT1KXaPUQhGV_R2dLj6HnfSYE0UQKDhuBaQsJO39baE_gTt3bbxaVseHZvja_w=w300");
        AppAd ad8 = new AppAd("Compass with Flashlight", "https://play.google.com/store/apps/details?id=com.example.apps.compass.flashlight.flashlightcompass", "https://lh3.googleusercontent.com/kHB-rwCtD2f4JNA9YW-U51hscPw4bZlvDqVbgRB4LcP5orCBI1QOCMx_LQAO-pXjGNc=w300");
        AppAd ad9 = new AppAd("Smart Alarm Clock", "https://play.google.com/store/apps/details?id=com.example.apps.puzzlealarmclockpro", "https://lh3.googleusercontent.com/V9sv23PHkDpXVf_IOHNRfEFLKfPCZRwOWi3KkTGD3hKgNRON-ajFCsavVu2vYjExpts=w300");
        // These add calls, not the variable numbering, set the order in which entries are shown
        // and matched to clicks.
        adItems.add(ad1);
        adItems.add(ad2);
        adItems.add(ad4);
        adItems.add(ad3);
        adItems.add(ad5);
        adItems.add(ad6);
        adItems.add(ad7);
        adItems.add(ad8);
        adItems.add(ad9);
        // The adapter gets this same list object, so positions from AdItemClickListener match the
        // rows AdAdapter draws.
        adAdapter = new AdAdapter(this, adItems);
        appList.setAdapter(adAdapter);
        appList.setOnItemClickListener(new AdItemClickListener(this));
    }
}
