/*
 * Turns each TrackingBean into one row of the shared custom_list_item layout. The row shows the
 * entry's title and time side by side.
 */
package com.dravelin.lisakjv.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.model.TrackingBean;

import java.util.ArrayList;

/** One row a recorded activity: what, then when. */
public class AdapterUserDetails extends ArrayAdapter<TrackingBean> {
    public AdapterUserDetails(Context context, ArrayList<TrackingBean> entries) {
        super(context, R.layout.custom_list_item, entries);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The ArrayAdapter base inflates a new row or reuses convertView. It was given only a
        // layout id, so the cast holds only while custom_list_item's root is a TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        TrackingBean entry = getItem(position);
        // Two spaces separate the fields, so a title "Jonah 2" and a time "07:30" read "Jonah 2
        // 07:30".
        row.setText(entry.title + "  " + entry.time);
        return row;
    }
}
