package com.dravelin.lisakjv;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    /** The application context, for intents and preferences made outside a screen. */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        S.activeVersion = S.readBundledVersion(this);
    }
}
