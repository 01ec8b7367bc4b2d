/*
 * Opens the tapped entry's link with an ACTION_VIEW intent, looking the entry up in AdActivity's
 * list by the clicked position, so that list must keep the adapter's order.
 */
package com.quatevan.tntstudio.wifihotspotpro.myad;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class AdItemClickListener implements AdapterView.OnItemClickListener {

    final AdActivity activity;

    AdItemClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((AppAd) activity.adItems.get(position)).getAppUrl()));
        activity.startActivity(intent);
    }
}
