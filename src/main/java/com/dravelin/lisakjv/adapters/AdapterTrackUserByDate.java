package com.dravelin.lisakjv.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ac.UserTrackingDetails;

import java.util.ArrayList;

/** One row a date with recorded activity; a tap opens that date's entries. */
public class AdapterTrackUserByDate extends ArrayAdapter<String> {
    public AdapterTrackUserByDate(Context context, ArrayList<String> dates) {
        super(context, R.layout.custom_list_item, dates);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        row.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), UserTrackingDetails.class)
                .putExtra("date_selected", getItem(position))));
        return row;
    }
}
