/*
 * Checks the goto picker, which the reader opens for a result while showing Jonah 1. It covers
 * picking book, chapter and verse in turn, a one-chapter book skipping the chapter step, and a
 * chapter alone when asking for a verse is turned off. Each test hands the picker's result back to
 * the reader and checks where the reader lands.
 */
package com.dravelin.lisakjv.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravelin.lisakjv.IsiActivity;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ScreenTest;
import com.dravelin.lisakjv.storage.Prefkey;

import org.junit.Test;

import yuku.alkitab.util.Ari;

/**
 * android.preference.PreferenceManager is deprecated, and the warning is silenced for its use
 * here.
 */
@SuppressWarnings("deprecation")
public class GotoTest extends ScreenTest {
    IsiActivity reader = reader(Ari.encode(0, 1, 1));
    Intent request;

    GotoActivity openGoto() {
        shadowOf(reader).clickMenuItem(R.id.menuGoto);
        // The request intent is kept so the result can later be delivered against it.
        request = shadowOf(reader).getNextStartedActivityForResult().intent;
        return ScreenTest.<GotoActivity>start(request).get();
    }

    static void tapChapter(GotoActivity gotoActivity, int chapter) {
        RecyclerView grid = gotoActivity.findViewById(R.id.gridChapter);
        // Chapters are one-based but adapter positions start at 0, so chapter 3 is at position 2.
        click(grid.findViewHolderForAdapterPosition(chapter - 1).itemView);
    }

    /** Hands the finished goto's result to the reader, and gives the reader's verse rows. */
    ListView returnToReader(GotoActivity gotoActivity) {
        assertTrue(gotoActivity.isFinishing());
        // The reader receives the goto's result code and intent as though the started activity had
        // returned them.
        shadowOf(reader).receiveResult(request, shadowOf(gotoActivity).getResultCode(), shadowOf(gotoActivity).getResultIntent());
        idle();
        return reader.findViewById(R.id.lsText);
    }

    @Test
    public void aBookChapterAndVersePickedStepByStepShowInTheReader() {
        GotoActivity gotoActivity = openGoto();
        TextView bookName = gotoActivity.findViewById(R.id.lChapterSelectedBook);
        assertEquals("Jonah", bookName.getText().toString());
        // Exactly one underline span must cover the five characters of "Jonah".
        assertEquals(1, ((Spanned) bookName.getText()).getSpans(0, 5, UnderlineSpan.class).length);
        // Jonah has four chapters here, so the chapter grid holds four cells.
        assertEquals(4, ((RecyclerView) gotoActivity.findViewById(R.id.gridChapter)).getAdapter().getItemCount());

        click(bookName);
        assertEquals(View.VISIBLE, gotoActivity.lsBook.getVisibility());
        tapItem(gotoActivity.lsBook, 0);
        assertEquals(View.VISIBLE, gotoActivity.panelChapter.getVisibility());
        tapChapter(gotoActivity, 3);
        // Jonah 3 has ten verses, and the verse grid lists one cell per verse.
        assertEquals(10, gotoActivity.gridVerse.getCount());
        // Position 4 is verse 5.
        tapItem(gotoActivity.gridVerse, 4);

        ListView verses = returnToReader(gotoActivity);
        assertEquals("Jonah 3", reader.getTitle().toString());
        assertTrue(verses.getFirstVisiblePosition() > 0);
        // Only a window is checked: the reader must have scrolled, and row 4 must lie among the
        // visible rows.
        assertTrue(verses.getFirstVisiblePosition() <= 4 && 4 <= verses.getLastVisiblePosition());
    }

    @Test
    public void aOneChapterBookGoesFromTheBookStepStraightToItsVerses() {
        GotoActivity gotoActivity = openGoto();
        click(gotoActivity.findViewById(R.id.lChapterSelectedBook));
        tapItem(gotoActivity.lsBook, 1);
        // Philemon has one chapter, so the chapter panel is skipped and its 25 verses show at
        // once.
        assertEquals(View.GONE, gotoActivity.panelChapter.getVisibility());
        assertEquals(25, gotoActivity.gridVerse.getCount());
        tapItem(gotoActivity.gridVerse, 6);

        ListView verses = returnToReader(gotoActivity);
        assertEquals("Philemon 1", reader.getTitle().toString());
        // Position 6 is verse 7, which must become the first visible row.
        assertEquals(6, verses.getFirstVisiblePosition());
    }

    @Test
    public void withoutAskingForAVerseAChapterOpensAtItsStart() {
        // The preference is turned off before the picker opens, so a chapter tap alone finishes
        // it.
        PreferenceManager.getDefaultSharedPreferences(reader).edit().putBoolean(Prefkey.gotoAskForVerse, false).apply();
        GotoActivity gotoActivity = openGoto();
        tapChapter(gotoActivity, 4);

        ListView verses = returnToReader(gotoActivity);
        assertEquals("Jonah 4", reader.getTitle().toString());
        // With no verse picked, the reader starts at the top of the chapter.
        assertEquals(0, verses.getFirstVisiblePosition());
    }
}
