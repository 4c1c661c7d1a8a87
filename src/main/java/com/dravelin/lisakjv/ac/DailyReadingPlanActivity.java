/*
 * Shows one Bible chapter per calendar day. The first visit on a day picks a random book and
 * chapter and stores them in shared preferences under keys that end with today's date, and later
 * visits that day reload the same chapter. Verses load one by one from the active version until
 * none comes back, are numbered, and appear in a list whose rows take font size and colors from
 * Utility. Tapping a row opens that verse in IsiActivity, and the dialogs change text size or
 * start a color picker. onResume reapplies the theme color.
 */
package com.dravelin.lisakjv.ac;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravelin.lisakjv.App;
import com.dravelin.lisakjv.IsiActivity;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.S;
import com.dravelin.lisakjv.ac.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import yuku.afw.V;
import yuku.alkitab.model.Book;
import yuku.alkitab.util.Ari;

@SuppressWarnings("deprecation")
public class DailyReadingPlanActivity extends BaseActivity {

    @BindView(R.id.chapter)
    ListView chapter;
    @BindView(R.id.title)
    TextView title;
    /**
     * The adapter wraps this same list object, so numbering its items in place after the adapter
     * exists still changes what the rows show.
     */
    ArrayList<String> verses  = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    /**
     * Static so the text-size listener can refresh the rows; it holds whichever adapter onCreate
     * built most recently.
     */
    public static ArrayAdapter<String> adapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reading_plan_activity);

        ButterKnife.bind(this);
        Toolbar toolbar = V.get(this, R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.menuDailyReadingPlan));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateUp();
            }
        });

        // The daily choice lives in the "MyPrefs" file; onResume reads the theme from a separate
        // "MyPref" file.
        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Each key is a fixed prefix plus today's date formatted as MM/dd/yyyy, so on a new day
        // none of the keys exist and a new random chapter is drawn.
        boolean isRandom = sharedPreferences.getBoolean("chapter" + new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()), false);
        if (isRandom) {
            // The defaults of 0 are used only if the flag was stored without the ids.
            int bookid = sharedPreferences.getInt("book_id" + new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()), 0);
            int chapterid = sharedPreferences.getInt("chapter_id" + new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()), 0);
            verses = getChapterByNumber(bookid, chapterid);
            adapter = new ArrayAdapter<String>(this, R.layout.custom_list_item, verses) {

                // Runs on every row bind, so new settings apply when the list redraws; a stored
                // value of 0 counts as unset and keeps the layout default.
                @NonNull
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    if (Utility.getFontSize(DailyReadingPlanActivity.this) != 0) {
                        tv.setTextSize(Utility.getFontSize(DailyReadingPlanActivity.this));
                    }
                    if (Utility.getDailyBibleReadingBackgroundColor(DailyReadingPlanActivity.this) != 0) {
                        tv.setBackgroundColor(Utility.getDailyBibleReadingBackgroundColor(DailyReadingPlanActivity.this));
                    }
                    if (Utility.getDailyBibleReadingFontColor(DailyReadingPlanActivity.this) != 0) {
                        tv.setTextColor(Utility.getDailyBibleReadingFontColor(DailyReadingPlanActivity.this));
                    }
                    return view;
                }
            };

            // Prefixes 1-based numbers, so the third verse becomes "3. " followed by its text.
            for (int i = 0; i < verses.size(); i++) {

                verses.set(i, (i + 1) + ". " + verses.get(i));
            }
            chapter.setAdapter(adapter);
            Log.d("TAG", "not random");

        } else {
            // Draws today's chapter and stores it in preferences before its verses are numbered.
            verses = getRandomChapter();

            for (int i = 0; i < verses.size(); i++) {

                verses.set(i, (i + 1) + ". " + verses.get(i));
            }
            adapter = new ArrayAdapter<String>(this, R.layout.custom_list_item, verses) {

                @NonNull
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    if (Utility.getFontSize(DailyReadingPlanActivity.this) != 0) {
                        tv.setTextSize(Utility.getFontSize(DailyReadingPlanActivity.this));
                    }
                    if (Utility.getDailyBibleReadingBackgroundColor(DailyReadingPlanActivity.this) != 0) {
                        tv.setBackgroundColor(Utility.getDailyBibleReadingBackgroundColor(DailyReadingPlanActivity.this));
                    }
                    if (Utility.getDailyBibleReadingFontColor(DailyReadingPlanActivity.this) != 0) {
                        tv.setTextColor(Utility.getDailyBibleReadingFontColor(DailyReadingPlanActivity.this));
                    }
                    return view;
                }
            };
            chapter.setAdapter(adapter);
            Log.d("TAG", "random");
        }
        // The row position i is 0-based, so i + 1 is the verse number; for the fourth row,
        // Ari.encode(book, chapter, 4) packs the verse into one int id.
        chapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int bookid = sharedPreferences.getInt("book_id" + new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()), 1);
                int chapterid = sharedPreferences.getInt("chapter_id" + new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()), 1);
                int arivers = Ari.encode(bookid, chapterid, (i + 1));
                // CLEAR_TASK with NEW_TASK empties the current task, so this screen is closed and
                // back does not return to it.
                startActivity(IsiActivity.createIntent(arivers).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        // Both branches above leave today's ids stored, so the title names the same book and
        // chapter as the list, as the short name, a space and the chapter number.
        int bookid = sharedPreferences.getInt("book_id" + new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()), 0);
        int chapterid = sharedPreferences.getInt("chapter_id" + new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()), 0);
        Book book = S.activeVersion.getBook(bookid);
        title.setText(book.shortName + " " + chapterid);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    //changesTextSize

    @OnClick(R.id.imgCngTextSize)
    public void changesTextSize() {

        // The slider position plus 15 is the font size, so position 0 means size 15 and position 5
        // means size 20.
        final Dialog dialog = new Dialog(DailyReadingPlanActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_text_size);

        SeekBarCompat slider = dialog.findViewById(R.id.sliderTextSize);
        final TextView txtTextsize  = dialog.findViewById(R.id.txtTextsize);
        // A position is a size less 15, the reverse of the listener below.
        slider.setProgress(Utility.getFontSize(DailyReadingPlanActivity.this) - 15);
        txtTextsize.setText(String.format(getResources().getString(R.string.textsize), Utility.getFontSize(DailyReadingPlanActivity.this) + ""));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress = progress + 15;// minimum 15
                System.out.println("===  Progress : " + progress);

                String text = String.format(getResources().getString(R.string.textsize), progress + "");
                txtTextsize.setText(text);

                // getView reads the size back from Utility each time it runs, so the rows pick up
                // the size saved on the next line once the redraw happens.
                adapter.notifyDataSetChanged();

                Utility.setFontSize(DailyReadingPlanActivity.this, progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        dialog.show();
    }


    private ArrayList<String> getRandomChapter() {
        // nextInt gives a book id from 0 up to the highest id; the chapter is 1 to chapter_count,
        // so a count of 50 gives 1 to 50.
        Book randomBook = S.activeVersion.getBook((new Random()).nextInt(S.activeVersion.getMaxBookIdPlusOne()));
        int randomChapterNumber = (new Random()).nextInt(randomBook.chapter_count) + 1;


        // Every put goes through one editor, so each apply commits all of the changes made so far
        // in the background.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Saving the flag alongside the ids makes onCreate take the stored branch on later visits
        // the same day.
        editor.putBoolean("chapter" + new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()), true).apply();
        editor.putInt("chapter_id" + new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()), randomChapterNumber).apply();
        editor.putInt("book_id" + new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()), randomBook.bookId).apply();
        Log.d("TAG", "randomBook=" + randomBook + " randomChapterNumber=" + randomChapterNumber);

        return getChapterByNumber(randomBook.bookId, randomChapterNumber);
    }

    @OnClick(R.id.imgCngBackground)
    public void changeBackground() {

        // Each choice closes the dialog and opens ColorPickerActivity, with the COLOR_TYPE extra
        // telling it which setting to change; rows show the new color when getView runs again.
        final Dialog dialog = new Dialog(DailyReadingPlanActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_choose_change_color);

        TextView txtChangeBackground = dialog.findViewById(R.id.txtChangeBackground);
        TextView txtChangeTextColor = dialog.findViewById(R.id.txtChangeTextColor);

        txtChangeBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(DailyReadingPlanActivity.this, ColorPickerActivity.class).putExtra("COLOR_TYPE", Utility.CHANGE_DAILY_BIBLE_READING_BACKGROUND));
            }
        });

        txtChangeTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(DailyReadingPlanActivity.this, ColorPickerActivity.class).putExtra("COLOR_TYPE", Utility.CHANGE_DAILY_READING_TEXTCOLOR));

            }
        });
        dialog.show();
    }

    private ArrayList<String> getChapterByNumber(int bookId, int chapterNumber) {
        ArrayList<String> verses = new ArrayList<>();

        // Loads verse 1, then 2, and so on; the first lookup that returns null or throws sets the
        // "stop" sentinel and is not added, so the list holds every verse read before it.
        Book book = S.activeVersion.getBook(bookId);

        String verseText = "";
        int i = 0;
        while (!verseText.equals("stop")) {
            try {
                // The pre-increment makes the first verse number 1, not 0.
                int ariVerse = Ari.encode(book.bookId, chapterNumber, ++i);
                verseText = S.activeVersion.loadVerseText(ariVerse);
                if (verseText != null) {
                    try{

                    // Strips these marker sequences from the text before it is displayed.
                    verseText = verseText.replace("@@", "");
                    verseText = verseText.replace("@9", "");
                    verseText = verseText.replace("@7", "");
                    verseText = verseText.replace("@6", "");
                    verseText = verseText.replace("@5", "");
                    }catch (NullPointerException e){}
                    verses.add(verseText);
                    Log.d("TAG", "i=" + (i + 1));
                } else {
                    verseText = "stop";
                }
            } catch (Exception e) {
                // Any exception, such as one raised by a null book, ends the loop and keeps the
                // verses gathered so far.
                verseText = "stop";
                e.printStackTrace();

            }
        }
        return verses;
    }


    public static Intent createIntent() {
        return new Intent(App.context, DailyReadingPlanActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Color.parseColor needs a color string such as "#RRGGBB"; if no theme is stored, the
        // resource default is used.
        SharedPreferences themePrefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(themePrefs.getString("ThemeColour",getResources().getString(R.string.default_theme_color)))));
            // Window.setStatusBarColor exists only from API level 21 (Lollipop).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.parseColor(themePrefs.getString("ThemeColour",
                        getResources().getString(R.string.default_theme_color))));
            }
        }
    }
}
