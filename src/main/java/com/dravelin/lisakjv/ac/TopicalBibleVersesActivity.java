/*
 * Shows Bible topic categories from DataBaseHelper in one list and, on a tap, swaps to a second
 * list of the verses filed under that topic. The tap handler walks that category's cursor. For
 * each row it builds a quoted line of verse text and reference, and it keeps a parallel list of
 * ari codes so that entry N of each list describes the same verse. TopicDetailsBibleAdapter reads
 * both lists to open a verse in IsiActivity or to share its line. onResume tints the toolbar and
 * status bar from the stored theme colour.
 */
package com.dravelin.lisakjv.ac;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravelin.lisakjv.App;
import com.dravelin.lisakjv.IsiActivity;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.S;
import com.dravelin.lisakjv.ac.base.BaseActivity;
import com.dravelin.lisakjv.adapters.TopicBibleAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

import yuku.afw.V;
import yuku.alkitab.util.Ari;

public class TopicalBibleVersesActivity extends BaseActivity {
    DataBaseHelper dataBaseHelper;
    /**
     * list first holds the category names given to TopicBibleAdapter; a tap reassigns it to plain
     * references such as "John 3:16" for that topic's rows. listVerse holds the quoted lines that
     * are shown.
     */
    ArrayList<String> list, listVerse;
    /**
     * Ari codes for the rows of listVerse, matched by index; both lists reach
     * TopicDetailsBibleAdapter as the same objects, since its constructor only stores the
     * references.
     */
    ArrayList<Integer> ari;

    @BindView(R.id.categories)
    ListView categories;
    @BindView(R.id.categoriesList)
    ListView categoriesList;

    private TopicBibleAdapter adapter;
    private TopicDetailsBibleAdapter adapterDetials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topical_bible_verses);
        // Binding must come after setContentView, because the binder finds categories and
        // categoriesList under the window's decor view.
        ButterKnife.bind(this);

        final Toolbar toolbar = V.get(this, R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(getResources().getString(R.string.menuTopicalBibleVerses));

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> {
            navigateUp();
        });
        //adView Admob
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        dataBaseHelper = new DataBaseHelper(this);
        list = new ArrayList<>();
        listVerse = new ArrayList<>();
        ari = new ArrayList<>();
        // The empty list created just above is replaced at once by the result of the categories
        // query.
        list = dataBaseHelper.getTopicalCategory();
        adapter = new TopicBibleAdapter(this, list);
        categories.setAdapter(adapter);
        categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d(TAG, "текст = " + list.get(i));
                try {
                    // The tapped category name is read here, before list is reassigned below;
                    // after that reassignment list no longer holds category names.
                    Cursor topicVerses = dataBaseHelper.getBookDetailsFromCategory(list.get(i));
                    list = new ArrayList<>();
                    // On an empty cursor isAfterLast is true right after moveToFirst, so the loop
                    // body never runs and the detail list is shown with whatever listVerse already
                    // holds.
                    topicVerses.moveToFirst();
                    while (topicVerses.isAfterLast() == false) {
                        list.add(topicVerses.getString(topicVerses.getColumnIndex("book_name")) + " " + topicVerses.getInt(topicVerses.getColumnIndex("chapter_id"))
                                + ":" + topicVerses.getInt(topicVerses.getColumnIndex("verse_id")));
                        // The ari is stored before the verse text is loaded; if the text turns out
                        // to be null, the inner catch removes it again.
                        ari.add(Ari.encode(topicVerses.getInt(topicVerses.getColumnIndex("book_id")), topicVerses.getInt(topicVerses.getColumnIndex("chapter_id")), topicVerses.getInt(topicVerses.getColumnIndex("verse_id"))));
                        int ariBase = Ari.encode(topicVerses.getInt(topicVerses.getColumnIndex("book_id")), topicVerses.getInt(topicVerses.getColumnIndex("chapter_id")), topicVerses.getInt(topicVerses.getColumnIndex("verse_id")));
                        // verseText may be null; the first replace call then throws
                        // NullPointerException, which the inner catch handles.
                        String verseText = S.activeVersion.loadVerseText(ariBase);
                        try {
                            // Strips the listed marker pairs from the text and wraps the text and
                            // reference in quote marks: text T for John 3:16 becomes "T John
                            // 3:16", with the quote marks as part of the string.
                            String listValue = "\"" + verseText.replace("@@", "").replace("@9", "").replace("@7", "").replace("@6", "").replace("@5", "") + " " + topicVerses.getString(topicVerses.getColumnIndex("book_name")) + " " + topicVerses.getInt(topicVerses.getColumnIndex("chapter_id"))
                                    + ":" + topicVerses.getInt(topicVerses.getColumnIndex("verse_id")) + "\"";
                            listVerse.add(listValue);
                        } catch (NullPointerException e) {
                            // No text for this verse: its ari goes too, so later rows keep theirs.
                            ari.remove(ari.size() - 1);
                        }
                        topicVerses.moveToNext();
                    }
                    // Any exception other than the inner NullPointerException skips close and
                    // lands in the empty outer catch, so the rows gathered up to that point are
                    // still shown.
                    topicVerses.close();
                } catch (Exception e) {

                }
                // Nothing in this class makes the category list visible again, so the detail list
                // stays on screen until the activity ends.
                categories.setVisibility(View.GONE);
                categoriesList.setVisibility(View.VISIBLE);
                // The application context here only feeds the inflater; sharing and opening a
                // verse use the activity itself.
                adapterDetials = new TopicDetailsBibleAdapter(getApplicationContext(), listVerse, ari);
                categoriesList.setAdapter(adapterDetials);

            }
        });
    }

    /**
     * Shows the quoted verse lines for one topic. Tapping a line opens the verse; the icon shares
     * it. The rows in verses are paired with ari by position.
     */
    public class TopicDetailsBibleAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<String> verses;
        ArrayList<Integer> ari;

        public TopicDetailsBibleAdapter(Context context,
                                        ArrayList<String> listVerses, ArrayList<Integer> ari) {
            this.verses = listVerses;
            inflater = LayoutInflater.from(context);
            this.ari = ari;
        }

        @Override
        public int getCount() {
            // The row count follows verses; ari must have at least as many entries, because a
            // title tap indexes it by the same position.
            return verses.size();
        }

        @Override
        public Object getItem(int position) {
            return verses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; nothing in this class reads item ids.
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the ViewHolder kept in its tag, so findViewById runs only once
            // per inflated row.
            if (view == null) {
                view = inflater.inflate(R.layout.topic_item_details,
                        parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.txtTitle.setText(verses.get(position));
            // Listeners are set again on each bind so that a recycled row acts on its current
            // position, not the one it was first built for.
            holder.imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shareIntent = ShareCompat.IntentBuilder.from(TopicalBibleVersesActivity.this)
                            .setType("text/plain")
                            .setText(verses.get(position))
                            .getIntent();

                    startActivity(shareIntent);
                }
            });
            holder.txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NEW_TASK together with CLEAR_TASK clears the current task before IsiActivity
                    // starts, so the reader becomes the task's root and this screen is removed
                    // from it.
                    startActivity(IsiActivity.createIntent(ari.get(position)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            });
            return view;
        }

        private class ViewHolder {
            TextView txtTitle;
            ImageView imgShare;


            public ViewHolder(View v) {
                txtTitle = v.findViewById(R.id.txtTitle);
                imgShare = v.findViewById(R.id.imgShare);
            }
        }

    }

    /**
     * Looks up a field by name on c through reflection and reads its int value; for a static
     * field, such as an R id, the object argument (here the Field itself) is ignored. Any failure,
     * for example an unknown name, prints the stack trace and returns -1.
     */
    private int getResId(String variableName, Class<?> c) {

        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static Intent createIntent() {
        // Built on the application context, so a caller does not need an activity to create it.
        return new Intent(App.context, TopicalBibleVersesActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //For setting TOolbar colour
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // Color.parseColor throws IllegalArgumentException if the stored or default string is
            // not a colour it accepts, such as #RRGGBB.
            bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(sharedPreferences.getString("ThemeColour", getResources().getString(R.string.default_theme_color)))));
            // setStatusBarColor exists only from API 21, hence the version check; this also runs
            // only when an action bar is present.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.parseColor(sharedPreferences.getString("ThemeColour", getResources().getString(R.string.default_theme_color))));
            }
        }
    }
}
