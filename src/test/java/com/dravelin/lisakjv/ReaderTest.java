/*
 * Checks that the reader, opened on an Ari, titles itself with book and chapter, numbers its verse
 * rows and scrolls to the requested verse. It also checks that the launcher opens the reader on
 * the first chapter of book 0.
 */
package com.dravelin.lisakjv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import yuku.alkitab.util.Ari;

public class ReaderTest extends ScreenTest {
    @Test
    public void showsTheChapterOfTheAriWithItsVersesNumbered() {
        // Book 0, chapter 2, verse 3 gives the title "Jonah 2". Verse 3 sits at zero-based row 2,
        // which must also be the first visible row.
        IsiActivity reader = reader(Ari.encode(0, 2, 3));
        ListView verses = reader.findViewById(R.id.lsText);

        assertEquals("Jonah 2", reader.getTitle().toString());
        assertEquals(10, verses.getCount());
        assertTrue(verses.getItemAtPosition(2).toString().startsWith("3. For thou hadst cast me into the deep"));
        assertEquals(2, verses.getFirstVisiblePosition());
    }

    @Test
    public void theLauncherOpensTheReaderOnTheFirstBooksFirstChapter() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dravelin.lisakjv");
        // The launch intent comes from the package manager, so this also covers the launcher entry
        // that the app declares.
        IsiActivity reader = ScreenTest.<IsiActivity>start(launch).get();

        assertEquals("Jonah 1", reader.getTitle().toString());
        assertEquals(17, ((ListView) reader.findViewById(R.id.lsText)).getCount());
    }
}
