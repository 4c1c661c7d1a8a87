/*
 * Sets up a toolbar with back navigation and fills a list with the date strings that
 * DevotionDataBaseHelper returns, shown through AdapterTrackUserByDate. onResume then tints the
 * toolbar and, from API 21, the status bar with the saved theme colour.
 */
package com.dravelin.lisakjv.ac;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.dravelin.lisakjv.App;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ac.base.BaseActivity;
import com.dravelin.lisakjv.adapters.AdapterTrackUserByDate;

import java.util.ArrayList;

import yuku.afw.V;

/**
 * Lists the stored dates of user activity.
 */
public class UserTrackByDateActivity extends BaseActivity {
    public ListView listUSerDetails;
    public AdapterTrackUserByDate adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tracking);
        // setupView must follow setContentView, because V.get looks views up in the inflated
        // layout.
        setupView();
    }

    private void setupView() {
        final Toolbar toolbar = V.get(this, R.id.toolbar);
        listUSerDetails = V.get(this, R.id.listUSerDetails);
        setSupportActionBar(toolbar);

        setTitle(getResources().getString(R.string.menuUserDetails));

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> {
            navigateUp();
        });
        getUserDetailList();
    }

    private void getUserDetailList() {
        DevotionDataBaseHelper devotionDataBaseHelper = new DevotionDataBaseHelper(this);
        ArrayList<String> arrayList = devotionDataBaseHelper.getDateViewUSerData();
        // On a null or empty result no adapter is set, so the list simply stays empty.
        if (arrayList != null && arrayList.size() > 0) {
            adapter = new AdapterTrackUserByDate(this, arrayList);
            listUSerDetails.setAdapter(adapter);
        }
    }

    public static Intent createIntent() {
        // Built on the application context, so a caller does not need an activity to create it.
        return new Intent(App.context, UserTrackByDateActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //For setting TOolbar colour
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // The colour comes from the key ThemeColour in MyPref, falling back to the
            // default_theme_color string; a value parseColor cannot read makes it throw
            // IllegalArgumentException.
            bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(sharedPreferences.getString("ThemeColour", getResources().getString(R.string.default_theme_color)))));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.parseColor(sharedPreferences.getString("ThemeColour", getResources().getString(R.string.default_theme_color))));
            }
        }
    }
}
