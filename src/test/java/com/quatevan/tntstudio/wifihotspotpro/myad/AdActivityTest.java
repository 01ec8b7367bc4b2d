/*
 * Tests AdActivity's list of other apps, and its back handling, under Robolectric. Before the
 * first test, a Picasso singleton is installed whose downloader returns a bundled image for every
 * URL and whose request transformer records each requested URL. The list test compares these
 * recorded URLs row by row with the activity's items, and checks the row titles in order. Other
 * tests check that a row click opens that row's link, and that back leaves only on a second press
 * within two seconds.
 */
package com.quatevan.tntstudio.wifihotspotpro.myad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quatevan.tntstudio.wifihotspotpro.R;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list of other apps, with Picasso serving local bytes instead of reaching the image hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    /** The image URLs asked of Picasso, in order; Picasso's singleton outlives one test. */
    private static final List<String> requestedImages = new ArrayList<>();
    /**
     * Picasso accepts a singleton only once per process, so this flag makes later tests reuse the
     * first instance.
     */
    private static boolean picassoSet;

    @Before
    public void serveImagesLocally() {
        // Static state outlives a single test, so setup runs just once.
        if (picassoSet) return;
        Application app = RuntimeEnvironment.getApplication();
        Picasso.setSingletonInstance(new Picasso.Builder(app)
                .downloader(new Downloader() {
                    @Override
                    public Response load(Uri uri, int networkPolicy) {
                        // Every URI gets the ic_app resource stream, marked as not from cache with
                        // an unknown length (-1), so no network is touched.
                        return new Response(app.getResources().openRawResource(R.drawable.ic_app), false, -1);
                    }

                    @Override
                    public void shutdown() {
                    }
                })
                .requestTransformer(request -> {
                    // Runs once per request before it is loaded, recording the URL; the request
                    // itself is returned unchanged.
                    requestedImages.add(request.uri.toString());
                    return request;
                })
                .build());
        picassoSet = true;
    }

    private static AdActivity launch() {
        return Robolectric.buildActivity(AdActivity.class).setup().get();
    }

    @Test
    public void listShowsNineAppsInOrderEachWithItsImage() {
        AdActivity activity = launch();
        ListView list = activity.findViewById(R.id.list_app);
        ListAdapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        // Cleared after launch, so only requests made by the getView calls below are counted. Each
        // call binds one row and asks for one image, so entry i belongs to row i.
        requestedImages.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.tvAd)).getText().toString());
            // adItems is read as a raw list, hence the cast to AppAd.
            assertEquals(((AppAd) activity.adItems.get(i)).getImageUrl(), requestedImages.get(i));
        }
        assertEquals(Arrays.asList("Ghost In Photo", "Wifi Hotspot Pro", "Smart Wifi Manager",
                "Quich Wifi Hotspot", "All-in-one Compass", "Compass Collection", "Illusion",
                "Compass with Flashlight", "Smart Alarm Clock"), titles);
    }

    @Test
    public void rowClickOpensItsLink() {
        AdActivity activity = launch();
        ListView list = activity.findViewById(R.id.list_app);
        // Position 3 is the fourth row; its link must be the data of the started ACTION_VIEW
        // intent.
        list.performItemClick(null, 3, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.apps.wifi.wifichua",
                intent.getDataString());
    }

    @Test
    public void backLeavesOnlyOnSecondPressWithinTwoSeconds() {
        // lastBackPressTime is static and survives between tests. Resetting it to 0 makes the
        // first press count as far from any earlier one.
        ReflectionHelpers.setStaticField(AdActivity.class, "lastBackPressTime", 0L);
        AdActivity activity = launch();
        activity.onBackPressed();
        assertEquals("Press again to quit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Setting the last press to 2500 ms ago, beyond the two-second window, makes this press
        // show a second toast instead of leaving.
        ReflectionHelpers.setStaticField(AdActivity.class, "lastBackPressTime", System.currentTimeMillis() - 2500);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // This press comes right after the previous one, within two seconds, so the activity
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
