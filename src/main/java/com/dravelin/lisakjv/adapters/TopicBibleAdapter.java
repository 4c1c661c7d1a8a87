/*
 * Shows each topic name as one row of custom_list_item, using ArrayAdapter's default String text,
 * so no getView override is needed.
 */
package com.dravelin.lisakjv.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dravelin.lisakjv.R;

import java.util.ArrayList;

/** One row a topic name. */
public class TopicBibleAdapter extends ArrayAdapter<String> {
    public TopicBibleAdapter(Context context, ArrayList<String> topics) {
        super(context, R.layout.custom_list_item, topics);
    }
}
