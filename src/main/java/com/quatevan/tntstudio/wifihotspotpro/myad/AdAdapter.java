/*
 * Binds each app entry in the shared list to a row with its icon and name. Recycled rows are
 * reused through a holder stored in the view tag. On every bind, Picasso loads the icon from the
 * entry's image URL.
 */
package com.quatevan.tntstudio.wifihotspotpro.myad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.quatevan.tntstudio.wifihotspotpro.R;

import java.util.ArrayList;

public class AdAdapter extends BaseAdapter {

    private Context context;
    private ArrayList ads;

    /**
     * Reassigned on each getView call, so it only refers to the row being bound during that call.
     */
    private AdViewHolder viewHolder;

    public AdAdapter(Context context, ArrayList ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view; its holder caches the child
        // lookups in the tag, so later binds skip findViewById.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewHolder = new AdViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_ad, null);
            viewHolder.imageView = convertView.findViewById(R.id.imvAd);
            viewHolder.titleView = convertView.findViewById(R.id.tvAd);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdViewHolder) convertView.getTag();
        }
        // Each bind starts a new load into the row's ImageView, which replaces any load still
        // pending for that view when rows are recycled.
        Picasso.with(context).load(((AppAd) ads.get(position)).getImageUrl()).into(viewHolder.imageView);
        viewHolder.titleView.setText(((AppAd) ads.get(position)).getName());
        return convertView;
    }
}
