package com.dravelin.lisakjv.storage;

/** Keys of the app's default preferences. */
public class Prefkey {
    /** Whether goto asks for a verse after the chapter; on unless set. */
    public static final String gotoAskForVerse = "gotoAskForVerse";
}
