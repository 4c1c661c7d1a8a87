package com.dravelin.lisakjv.ac;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dravelin.lisakjv.model.TrackingBean;
import com.dravelin.lisakjv.storage.AssetDatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** The devotions of devotion.sql, and the record of what the user read or heard, by date. */
public class DevotionDataBaseHelper extends AssetDatabaseHelper {
    public DevotionDataBaseHelper(Context context) {
        super(context, "devotion");
    }

    /** Each devotion's title, text, and its passage as book_id, chapter_id and verse_id. */
    public Cursor getDevotions() {
        return getReadableDatabase().rawQuery("SELECT title, text, book_id, chapter_id, verse_id FROM devotion ORDER BY rowid", null);
    }

    /** Records one activity of a TRACKING kind, now, under today's MM/dd/yyyy date. */
    public void insertTracking(String type, String title) {
        Date now = new Date();
        ContentValues values = new ContentValues();
        values.put("date", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(now));
        values.put("time", new SimpleDateFormat("HH:mm", Locale.US).format(now));
        values.put("type", type);
        values.put("title", title);
        getWritableDatabase().insert("tracking", null, values);
    }

    /** The dates with recorded activity, newest first. */
    public ArrayList<String> getDateViewUSerData() {
        ArrayList<String> dates = new ArrayList<>();
        // MM/dd/yyyy does not sort as text, so the order is by its year, month and day.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT DISTINCT date FROM tracking"
                + " ORDER BY substr(date, 7, 4) DESC, substr(date, 1, 2) DESC, substr(date, 4, 2) DESC", null)) {
            while (cursor.moveToNext()) {
                dates.add(cursor.getString(0));
            }
        }
        return dates;
    }

    /** That date's activities of one TRACKING kind, in the order they happened; empty when none. */
    public ArrayList<TrackingBean> getUserTrakingList(String date, String type) {
        ArrayList<TrackingBean> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT title, time FROM tracking WHERE date = ? AND type = ? ORDER BY _id",
                new String[]{date, type})) {
            while (cursor.moveToNext()) {
                TrackingBean entry = new TrackingBean();
                entry.title = cursor.getString(0);
                entry.time = cursor.getString(1);
                entries.add(entry);
            }
        }
        return entries;
    }
}
