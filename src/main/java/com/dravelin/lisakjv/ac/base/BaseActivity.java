package com.dravelin.lisakjv.ac.base;

import android.support.v7.app.AppCompatActivity;

/** The screens' common base: a log tag and the toolbar's up action. */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    /** Up returns to the screen below, the one that opened this one. */
    protected void navigateUp() {
        finish();
    }
}
