/*
 * Caches a row's icon and title views so AdAdapter looks them up once per inflated row.
 */
package com.quatevan.tntstudio.wifihotspotpro.myad;

import android.widget.ImageView;
import android.widget.TextView;

class AdViewHolder {
    ImageView imageView;
    TextView titleView;
}
