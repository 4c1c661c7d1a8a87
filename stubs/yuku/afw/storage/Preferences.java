package yuku.afw.storage;

import android.preference.PreferenceManager;

import com.dravelin.lisakjv.App;

/** Stand-in for the afw library's preferences: reads the app's default shared preferences. */
@SuppressWarnings("deprecation")
public class Preferences {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.context).getBoolean(key, defaultValue);
    }
}
