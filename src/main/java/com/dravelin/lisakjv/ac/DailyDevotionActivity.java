package com.dravelin.lisakjv.ac;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravelin.lisakjv.App;
import com.dravelin.lisakjv.IsiActivity;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.S;
import com.dravelin.lisakjv.ac.base.BaseActivity;

import java.util.Calendar;

import yuku.afw.V;
import yuku.alkitab.util.Ari;

/** Today's devotion, with the ones before and after it, its passage and a daily reminder. */
public class DailyDevotionActivity extends BaseActivity {
    @BindView(R.id.imgPrevious)
    ImageView imgPrevious;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.btn_must_read)
    Button btnMustRead;
    @BindView(R.id.txtVersePosition)
    TextView txtVersePosition;
    TextView txtDevotionTitle, txtDevotion;

    /** All devotions, positioned on the one shown. */
    Cursor devotions;
    int passageAri;

    public static Intent createIntent() {
        return new Intent(App.context, DailyDevotionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_devotion);
        ButterKnife.bind(this);
        Toolbar toolbar = V.get(this, R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.menuDailyDevotion);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> navigateUp());
        txtDevotionTitle = V.get(this, R.id.txtDevotionTitle);
        txtDevotion = V.get(this, R.id.txtDevotion);
        btnMustRead.setOnClickListener(v -> startActivity(IsiActivity.createIntent(passageAri)));

        devotions = new DevotionDataBaseHelper(this).getDevotions();
        // The day of the year picks today's devotion.
        showDevotion(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % devotions.getCount());
    }

    private void showDevotion(int position) {
        devotions.moveToPosition(position);
        txtDevotionTitle.setText(devotions.getString(0));
        txtDevotion.setText(devotions.getString(1));
        passageAri = Ari.encode(devotions.getInt(2), devotions.getInt(3), devotions.getInt(4));
        btnMustRead.setText(S.activeVersion.getBook(devotions.getInt(2)).shortName + " " + devotions.getInt(3) + ":" + devotions.getInt(4));
        txtVersePosition.setText((position + 1) + "/" + devotions.getCount());
    }

    @OnClick(R.id.imgPrevious)
    public void showPreviousVerse() {
        if (!devotions.isFirst()) {
            showDevotion(devotions.getPosition() - 1);
        }
    }

    @OnClick(R.id.imgNext)
    public void showNextVerse() {
        if (!devotions.isLast()) {
            showDevotion(devotions.getPosition() + 1);
        }
    }

    @OnClick(R.id.imgChangeColor)
    public void setDeviotionTextColor() {
        startActivity(new Intent(this, ColorPickerActivity.class).putExtra("COLOR_TYPE", Utility.CHANGE_DEVOTION_TEXTCOLOR));
    }

    /** Sets the daily reminder's time, or turns it off. */
    @OnClick(R.id.imgNotificationSetting)
    public void openNotificationSettingDialog() {
        int minuteOfDay = DevotionReminderReceiver.getReminderMinuteOfDay(this);
        if (minuteOfDay < 0) {
            minuteOfDay = 7 * 60;
        }
        TimePickerDialog dialog = new TimePickerDialog(this, (view, hour, minute) ->
                DevotionReminderReceiver.setDailyReminder(this, hour * 60 + minute), minuteOfDay / 60, minuteOfDay % 60, true);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.reminder_off), (d, which) ->
                DevotionReminderReceiver.setDailyReminder(this, -1));
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utility.getDevotionTextColor(this) != 0) {
            txtDevotion.setTextColor(Utility.getDevotionTextColor(this));
        }
    }

    @Override
    protected void onDestroy() {
        devotions.close();
        super.onDestroy();
    }
}
