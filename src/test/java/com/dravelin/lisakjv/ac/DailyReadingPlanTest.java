/*
 * Checks the daily reading plan screen against the MyPrefs preferences where it keeps one chapter
 * per day. Each day's keys end in that day's MM/dd/yyyy date. Tests seed a chapter for today or
 * yesterday, open the screen from the reader's menu, and check the title, the numbered rows,
 * tapping into the reader, the text size slider and the row colours.
 */
package com.dravelin.lisakjv.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravelin.lisakjv.IsiActivity;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.S;
import com.dravelin.lisakjv.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import yuku.alkitab.util.Ari;

public class DailyReadingPlanTest extends ScreenTest {
    /**
     * A fromToday of -1 gives yesterday; adding to DAY_OF_MONTH rolls over month and year ends.
     */
    static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        // Dates are formatted as MM/dd/yyyy, so each key the test builds carries the same date
        // text as the keys it checks.
        return new SimpleDateFormat("MM/dd/yyyy").format(calendar.getTime());
    }

    static SharedPreferences plan() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Writes the three keys a day's entry needs: a flag, the book id and the chapter. Each key is
     * the fixed prefix followed by that day's date string, and apply saves them asynchronously.
     */
    static void storeChapter(int fromToday, int bookId, int chapter) {
        plan().edit().putBoolean("chapter" + day(fromToday), true)
                .putInt("book_id" + day(fromToday), bookId).putInt("chapter_id" + day(fromToday), chapter).apply();
    }

    static DailyReadingPlanActivity open() {
        return ScreenTest.<DailyReadingPlanActivity>fromMenu(reader(Ari.encode(0, 1, 1)), R.id.menuDailyReadingPlan).get();
    }

    @Test
    public void showsTodaysStoredChapterAndDrawsOneOnANewDay() {
        // Book 0, chapter 3 is stored for today, so the screen must show it instead of drawing
        // another.
        storeChapter(0, 0, 3);
        DailyReadingPlanActivity stored = open();
        assertEquals("Jonah 3", stored.title.getText().toString());
        assertEquals("1. And the word of the LORD came unto Jonah the second time, saying,", stored.chapter.getItemAtPosition(0));

        // After clearing, only yesterday is stored and today is empty. Opening must then draw a
        // chapter and store it under today's keys.
        plan().edit().clear().apply();
        storeChapter(-1, 0, 3);
        DailyReadingPlanActivity drawn = open();
        assertTrue(plan().getBoolean("chapter" + day(0), false));
        int bookId = plan().getInt("book_id" + day(0), -1);
        int chapter = plan().getInt("chapter_id" + day(0), -1);
        // The drawn chapter is not known in advance, so the expected title and first row are built
        // from whatever book and chapter were stored.
        assertEquals(S.activeVersion.getBook(bookId).shortName + " " + chapter, drawn.title.getText().toString());
        assertEquals("1. " + S.activeVersion.loadVerseText(Ari.encode(bookId, chapter, 1)), drawn.chapter.getItemAtPosition(0));
        // A second open on the same day must show the stored chapter again, not draw a new one.
        assertEquals(drawn.title.getText().toString(), open().title.getText().toString());
    }

    @Test
    public void tappingAVerseOpensTheReaderAtIt() {
        storeChapter(0, 0, 3);
        DailyReadingPlanActivity plan = open();
        // Row 1 is verse 2, and the reader must open on Jonah 3 with that row first visible.
        tapItem(plan.chapter, 1);
        IsiActivity reader = ScreenTest.<IsiActivity>next(plan).get();
        assertEquals("Jonah 3", reader.getTitle().toString());
        assertEquals(1, ((ListView) reader.findViewById(R.id.lsText)).getFirstVisiblePosition());
    }

    @Test
    public void theSliderStoresTheSizeShowsItOnReopenAndTheRowsTakeIt() {
        DailyReadingPlanActivity plan = open();
        for (int position : new int[]{5, 10}) {
            click(plan.findViewById(R.id.imgCngTextSize));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((SeekBar) dialog.findViewById(R.id.sliderTextSize)).setProgress(position);
            // The label shows the progress plus 15, so progress 5 reads "Text size: 20" and
            // progress 10 reads "Text size: 25".
            assertEquals("Text size: " + (position + 15), ((TextView) dialog.findViewById(R.id.txtTextsize)).getText().toString());
            dialog.dismiss();
            // Running the queued work after dismissing lets the list redraw its rows at the new
            // size before row 0 is measured.
            idle();
            assertEquals(position + 15, ((TextView) plan.chapter.getChildAt(0)).getTextSize(), 0.01);

            click(plan.findViewById(R.id.imgCngTextSize));
            // Reopening the dialog must start the slider at the stored progress, not at 0.
            assertEquals(position, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sliderTextSize)).getProgress());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void pickedBackgroundAndTextColoursShowOnTheRowsOnReturn() {
        ActivityController<DailyReadingPlanActivity> screen = fromMenu(reader(Ari.encode(0, 1, 1)), R.id.menuDailyReadingPlan);
        DailyReadingPlanActivity plan = screen.get();
        click(plan.findViewById(R.id.imgCngBackground));
        // The background dialog's first option starts the picker for the reading background; the
        // second option, two steps later, starts it for the text colour.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtChangeBackground));
        pickSwatch(screen, Utility.CHANGE_DAILY_BIBLE_READING_BACKGROUND, 3);
        click(plan.findViewById(R.id.imgCngBackground));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtChangeTextColor));
        pickSwatch(screen, Utility.CHANGE_DAILY_READING_TEXTCOLOR, 2);
        // The looper runs once more so that row 0 is redrawn with both picked colours before it is
        // read.
        idle();
        TextView row = (TextView) plan.chapter.getChildAt(0);
        assertEquals(Color.parseColor("#B71C1C"), ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(Color.parseColor("#FFF59D"), row.getCurrentTextColor());
    }
}
