package com.dravelin.lisakjv.ac;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ac.base.BaseActivity;

/** Colour swatches; a tap stores that colour for the intent's COLOR_TYPE and closes the picker. */
public class ColorPickerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String colorType = getIntent().getStringExtra("COLOR_TYPE");
        final String[] colors = getResources().getStringArray(R.array.picker_colors);
        ListView swatches = new ListView(this);
        swatches.setAdapter(new ArrayAdapter<String>(this, R.layout.custom_list_item, colors) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView swatch = (TextView) super.getView(position, convertView, parent);
                int color = Color.parseColor(colors[position]);
                swatch.setBackgroundColor(color);
                // The inverse colour keeps the colour's name readable on it.
                swatch.setTextColor(color ^ 0x00ffffff);
                return swatch;
            }
        });
        swatches.setOnItemClickListener((parent, view, position, id) -> {
            Utility.setColor(this, colorType, Color.parseColor(colors[position]));
            // The daily reading's rows read their colours when drawn: have them redraw for the return.
            if (DailyReadingPlanActivity.adapter != null) {
                DailyReadingPlanActivity.adapter.notifyDataSetChanged();
            }
            finish();
        });
        setContentView(swatches);
    }
}
