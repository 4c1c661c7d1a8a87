/*
 * Lists the verses of one chapter in a grid and opens VerseDetailActivity for the verse the user
 * taps. initUI reads the "chapter_id" and "book_name" extras and shows the book name as title. It
 * then starts the GettingData task, which queries MatthewCommDatabaseHelper off the main thread
 * behind a progress dialog and binds the result. onResume applies the saved theme colour to the
 * action bar and, from Lollipop on, to the status bar.
 */
package com.dravelin.lisakjv.dictionary;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ac.base.BaseActivity;
import com.dravelin.lisakjv.adapters.AdapterVerseList;
import com.dravelin.lisakjv.model.CommentsBean;
import com.dravelin.lisakjv.storage.MatthewCommDatabaseHelper;

import java.util.ArrayList;

import yuku.afw.V;

public class VerseDisplayActivity extends BaseActivity {
    /**
     * Set in initUI before GettingData starts, and read by its background query.
     */
    int chapter_id;
    GridView listBookVerseList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booknames_list);
        AdView adView = findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        initUI();
    }

    private void initUI() {
       // getInt gives 0 when the extras have no "chapter_id" key.
       chapter_id=getIntent().getExtras().getInt("chapter_id");
        String book_name=getIntent().getExtras().getString("book_name");
        Toolbar toolbar = V.get(this, R.id.toolbar);
        setSupportActionBar(toolbar);
        // Called after setSupportActionBar so the title lands on this toolbar.
        setTitle(book_name);
        // Add a back arrow to the toolbar
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> navigateUp());
        listBookVerseList=findViewById(R.id.listBookNameList);
        // Started last, after listBookVerseList is found, because onPostExecute binds the result
        // to it.
        new GettingData().execute();
    }
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPref = this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(sharedPref.getString("ThemeColour", getResources().getString(R.string.default_theme_color)))));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // StatusBar Color
                getWindow().setStatusBarColor(Color.parseColor(sharedPref.getString("ThemeColour", getResources().getString(R.string.default_theme_color))));
            }
        }
    }

    /**
     * Fetches the verse list and binds it to the grid.
     */
    public class GettingData extends AsyncTask<Void,Void,Void>{
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs the two in that
         * order, the latter on the main thread.
         */
        ArrayList<CommentsBean>listVerse;

        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown before the query and closed in onPostExecute, whether or not any
            // verse came back.
            dialog=new ProgressDialog(VerseDisplayActivity.this, AlertDialog.THEME_HOLO_LIGHT);
            dialog.setMessage(getResources().getString(R.string.wait_msg));
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MatthewCommDatabaseHelper helper=new MatthewCommDatabaseHelper(VerseDisplayActivity.this);
            // The whole query runs on the background thread, so the main thread is not held while
            // the database is read.
            listVerse=helper.getVerseList(chapter_id);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (dialog.isShowing()){
                dialog.dismiss();
            }
            // The adapter and click handler are set only when the list holds an entry; otherwise
            // the grid stays empty and taps do nothing.
            if (listVerse!=null && listVerse.size()>0){
                listBookVerseList.setAdapter(new AdapterVerseList(VerseDisplayActivity.this, listVerse));
                listBookVerseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i indexes listVerse directly, since the adapter was built from
                        // that same list. The entry's text is passed on as the HTML that
                        // VerseDetailActivity shows.
                        startActivity(new Intent(VerseDisplayActivity.this,VerseDetailActivity.class).
                                putExtra("verse_text", listVerse.get(i).text));
                    }
                });
            }
        }
    }
}
