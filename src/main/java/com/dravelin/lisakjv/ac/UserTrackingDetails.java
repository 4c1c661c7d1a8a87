/*
 * Shows one day's tracking entries in a list, with two tabs that switch between listen and reading
 * records. The day comes from the launching intent's date_selected extra. Each tab tap recolours
 * both tabs and reloads the list from DevotionDataBaseHelper for that day and type. The screen
 * opens on listen records, and onResume applies the saved theme colour to the toolbar and status
 * bar.
 */
package com.dravelin.lisakjv.ac;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ac.base.BaseActivity;
import com.dravelin.lisakjv.adapters.AdapterUserDetails;
import com.dravelin.lisakjv.model.TrackingBean;

import java.util.ArrayList;

import yuku.afw.V;

public class UserTrackingDetails extends BaseActivity implements View.OnClickListener {
    ListView listUSerDetails;
    /**
     * The day chosen by the caller; it is read once in setupView and reused by every tab switch.
     */
    String date_selected;
    TextView txtListing, txtReading;
    LinearLayout layoutActionChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tracking);

        setupView();
    }

    private void setupView() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras: getExtras returns null otherwise, and this line
        // then throws NullPointerException.
        date_selected = bundle.getString("date_selected");

        final Toolbar toolbar = V.get(this, R.id.toolbar);
        listUSerDetails = V.get(this, R.id.listUSerDetails);
        txtListing = V.get(this, R.id.txtListing);
        txtReading = V.get(this, R.id.txtReading);

        layoutActionChoose = V.get(this, R.id.layoutActionChoose);
        // The layout is the same one UserTrackByDateActivity uses, and that class does not touch
        // this bar; this screen makes it visible.
        layoutActionChoose.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);

        setTitle(getResources().getString(R.string.menuUserDetails));

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> {
            navigateUp();
        });
        // The first load shows listen records; the tab colours stay as the layout defines them
        // until the first tap.
        getUserDetailList(date_selected, Utility.TRACKING_LISTEN);
        txtListing.setOnClickListener(this);
        txtReading.setOnClickListener(this);
    }

    private void getUserDetailList(String date_selected, String tracking_type) {
        DevotionDataBaseHelper devotionDataBaseHelper = new DevotionDataBaseHelper(this);
        ArrayList<TrackingBean> arrayList = devotionDataBaseHelper.getUserTrakingList(date_selected, tracking_type);
        // Both branches install a new adapter, so a null or empty result still replaces the rows
        // of the type shown before.
        if (arrayList != null && arrayList.size() > 0) {
            AdapterUserDetails adapter = new AdapterUserDetails(this, arrayList);
            listUSerDetails.setAdapter(adapter);
        } else {
            listUSerDetails.setAdapter(new AdapterUserDetails(this, arrayList));
        }
    }

    @Override
    public void onClick(View view) {
        // Each case paints the chosen tab in accent with white text and the other tab the reverse,
        // then reloads; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.txtListing:
                txtListing.setBackgroundColor(getResources().getColor(R.color.accent));
                txtListing.setTextColor(getResources().getColor(R.color.white));
                txtReading.setBackgroundColor(getResources().getColor(R.color.white));
                txtReading.setTextColor(getResources().getColor(R.color.accent));
                getUserDetailList(date_selected, Utility.TRACKING_LISTEN);
                break;
            case R.id.txtReading:
                getUserDetailList(date_selected, Utility.TRACKING_READING);
                txtListing.setBackgroundColor(getResources().getColor(R.color.white));
                txtListing.setTextColor(getResources().getColor(R.color.accent));
                txtReading.setBackgroundColor(getResources().getColor(R.color.accent));
                txtReading.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //For setting TOolbar colour
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // As on the other screens, an unreadable ThemeColour value makes parseColor throw, and
            // the status bar is tinted only from API 21.
            bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(sharedPreferences.getString("ThemeColour", getResources().getString(R.string.default_theme_color)))));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.parseColor(sharedPreferences.getString("ThemeColour", getResources().getString(R.string.default_theme_color))));
            }
        }
    }
}
