/*
 * Checks the daily verse screen reached from the reader's menu. It opens on a verse chosen by day
 * of year, and previous and next move through the verses without passing either end. A picked text
 * colour stays in place, and the toolbar arrow closes the screen. Every test gets a fresh reader
 * and screen from the field initialisers.
 */
package com.dravelin.lisakjv.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ScreenTest;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import yuku.alkitab.util.Ari;

public class DailyBibleVerseTest extends ScreenTest {
    /**
     * The five references in display order. The verse text view must end with one of them after a
     * blank line.
     */
    static final String[] REFERENCES = {"Jonah 2:9", "Jonah 4:2", "Philemon 1:7", "3 John 1:2", "3 John 1:11"};

    ActivityController<DailyBibleVerseActivityWithBackButton> screen = fromMenu(reader(Ari.encode(0, 1, 1)), R.id.menuDailyBibleVerse);
    DailyBibleVerseActivityWithBackButton verse = screen.get();

    void assertShows(int position) {
        assertTrue(verse.txtVerse.getText().toString().endsWith("\n\n" + REFERENCES[position]));
        // Positions are shown one-based out of five, so position 0 reads "1/5" and position 4
        // reads "5/5".
        assertEquals((position + 1) + "/5", verse.txtVersePosition.getText().toString());
    }

    @Test
    public void opensOnTodaysVerseWithItsText() {
        // The day of year modulo 5 picks the start; day 200 gives 200 % 5 = 0, the first verse.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 5;
        assertShows(today);
        // Five taps back reach position 0 from any start, because previous stops at the first
        // verse.
        for (int i = 0; i < 5; i++) {
            click(verse.imgPrevious);
        }
        assertEquals("But I will sacrifice unto thee with the voice of thanksgiving; I will pay that that I have vowed. "
                + "Salvation is of the LORD.\n\nJonah 2:9", verse.txtVerse.getText().toString());
    }

    @Test
    public void previousAndNextStayWithinTheFirstAndTheLast() {
        for (int i = 0; i < 5; i++) {
            click(verse.imgNext);
        }
        assertShows(4);
        // Next on the last verse stays there instead of wrapping to the first.
        click(verse.imgNext);
        assertShows(4);
        click(verse.imgPrevious);
        assertShows(3);
    }

    @Test
    public void thePickedTextColourShowsOnReturn() {
        click(verse.findViewById(R.id.imgChangeColor));
        // Swatch 5 of the picker must give this colour. Stepping to the next verse afterwards must
        // keep it.
        pickSwatch(screen, Utility.CHANGE_DEVOTION_TEXTCOLOR, 5);
        assertEquals(Color.parseColor("#1B5E20"), verse.txtVerse.getCurrentTextColor());
        click(verse.imgNext);
        assertEquals(Color.parseColor("#1B5E20"), verse.txtVerse.getCurrentTextColor());
    }

    @Test
    public void theBackArrowReturnsToTheReader() {
        Toolbar toolbar = verse.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Each ImageButton child is clicked, which reaches the navigation arrow without
            // needing an id for it.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        assertTrue(verse.isFinishing());
    }
}
