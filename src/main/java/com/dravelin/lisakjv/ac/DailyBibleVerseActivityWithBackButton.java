package com.dravelin.lisakjv.ac;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravelin.lisakjv.App;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.S;
import com.dravelin.lisakjv.ac.base.BaseActivity;

import java.util.Calendar;

import yuku.afw.V;
import yuku.alkitab.util.Ari;

/** Today's Bible verse from the daily_verses list, with the ones before and after it. */
public class DailyBibleVerseActivityWithBackButton extends BaseActivity {
    @BindView(R.id.imgPrevious)
    ImageView imgPrevious;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.txtVersePosition)
    TextView txtVersePosition;
    TextView txtVerse;

    /** Each "bookId chapter verse". */
    String[] verses;
    int position;

    public static Intent createIntent() {
        return new Intent(App.context, DailyBibleVerseActivityWithBackButton.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_bible_verse);
        ButterKnife.bind(this);
        Toolbar toolbar = V.get(this, R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.menuDailyBibleVerse);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> navigateUp());
        txtVerse = V.get(this, R.id.txtVerse);

        verses = getResources().getStringArray(R.array.daily_verses);
        // The day of the year picks today's verse.
        showVerse(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % verses.length);
    }

    private void showVerse(int position) {
        this.position = position;
        String[] reference = verses[position].split(" ");
        int bookId = Integer.parseInt(reference[0]);
        int chapter = Integer.parseInt(reference[1]);
        int verse = Integer.parseInt(reference[2]);
        txtVerse.setText(S.activeVersion.loadVerseText(Ari.encode(bookId, chapter, verse))
                + "\n\n" + S.activeVersion.getBook(bookId).shortName + " " + chapter + ":" + verse);
        txtVersePosition.setText((position + 1) + "/" + verses.length);
    }

    @OnClick(R.id.imgPrevious)
    public void showPreviousVerse() {
        if (position > 0) {
            showVerse(position - 1);
        }
    }

    @OnClick(R.id.imgNext)
    public void showNextVerse() {
        if (position < verses.length - 1) {
            showVerse(position + 1);
        }
    }

    @OnClick(R.id.imgChangeColor)
    public void setDeviotionTextColor() {
        startActivity(new Intent(this, ColorPickerActivity.class).putExtra("COLOR_TYPE", Utility.CHANGE_DEVOTION_TEXTCOLOR));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utility.getDevotionTextColor(this) != 0) {
            txtVerse.setTextColor(Utility.getDevotionTextColor(this));
        }
    }
}
