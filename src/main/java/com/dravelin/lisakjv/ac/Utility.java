package com.dravelin.lisakjv.ac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

/** The screens' stored settings, the kinds of tracked activity, and small shared actions. */
@SuppressWarnings("deprecation")
public class Utility {
    /** COLOR_TYPE values for ColorPickerActivity; each is also the key its colour is stored under. */
    public static final String CHANGE_DAILY_BIBLE_READING_BACKGROUND = "dailyReadingBackgroundColor";
    public static final String CHANGE_DAILY_READING_TEXTCOLOR = "dailyReadingTextColor";
    public static final String CHANGE_DEVOTION_TEXTCOLOR = "devotionTextColor";

    public static final String TRACKING_LISTEN = "listen";
    public static final String TRACKING_READING = "reading";

    private static final String FONT_SIZE = "dailyReadingFontSize";

    static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The daily reading's text size; 0 while none was chosen. */
    public static int getFontSize(Context context) {
        return preferences(context).getInt(FONT_SIZE, 0);
    }

    public static void setFontSize(Context context, int size) {
        preferences(context).edit().putInt(FONT_SIZE, size).apply();
    }

    /** Stores a picked colour for its COLOR_TYPE. */
    public static void setColor(Context context, String colorType, int color) {
        preferences(context).edit().putInt(colorType, color).apply();
    }

    /** The colour picked for a COLOR_TYPE; 0 while none was picked. */
    private static int getColor(Context context, String colorType) {
        return preferences(context).getInt(colorType, 0);
    }

    public static int getDailyBibleReadingBackgroundColor(Context context) {
        return getColor(context, CHANGE_DAILY_BIBLE_READING_BACKGROUND);
    }

    public static int getDailyBibleReadingFontColor(Context context) {
        return getColor(context, CHANGE_DAILY_READING_TEXTCOLOR);
    }

    public static int getDevotionTextColor(Context context) {
        return getColor(context, CHANGE_DEVOTION_TEXTCOLOR);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Sends the text to the Facebook app's share screen. */
    public static void shareViaFacebook(String text, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
                .setPackage("com.facebook.katana"));
    }
}
