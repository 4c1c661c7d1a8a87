/*
 * Reading two chapters in the reader should leave tracking activity for today, and these tests
 * check it through ScreenTest helpers on the user-details menu screen and the per-date details
 * screen. The first test also writes an older reading row straight into the "tracking" table and
 * checks that dates list newest first and that a tapped date opens. The second test adds a
 * listening entry and checks that the details screen's tabs switch between listening and reading
 * rows. Each test calls readTwoChapters before opening the menu, so today's rows already exist.
 */
package com.dravelin.lisakjv.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.widget.ListView;
import android.widget.TextView;

import com.dravelin.lisakjv.IsiActivity;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ScreenTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import yuku.alkitab.util.Ari;

public class UserTrackingTest extends ScreenTest {
    /**
     * Formatted once when the class loads, in the same MM/dd/yyyy form as the stored rows, such as
     * "12/31/2001".
     */
    static final String TODAY = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());

    /** Reads Jonah 2, then Philemon 1, in the reader. */
    static IsiActivity readTwoChapters() {
        // Ari.encode(0, 2, 1) addresses book 0, chapter 2, verse 1; only the second reader is
        // returned, and the tests open the menu from it.
        reader(Ari.encode(0, 2, 1));
        return reader(Ari.encode(1, 1, 1));
    }

    static String row(ListView list, int position) {
        // Works only for lists whose rows are TextViews, since the item is cast.
        return ((TextView) item(list, position)).getText().toString();
    }

    @Test
    public void listsTheDatesWithActivityNewestFirstAndOpensOne() {
        IsiActivity reader = readTwoChapters();
        ContentValues older = new ContentValues();
        older.put("date", "12/31/2001");
        older.put("time", "09:00");
        older.put("type", Utility.TRACKING_READING);
        older.put("title", "Jonah 1");
        // The row is inserted raw with the table's own columns, not through insertTracking, so it
        // can carry a past date.
        new DevotionDataBaseHelper(reader).getWritableDatabase().insert("tracking", null, older);

        UserTrackByDateActivity dates = ScreenTest.<UserTrackByDateActivity>fromMenu(reader, R.id.menuUserDetails).get();
        ListView list = dates.findViewById(R.id.listUSerDetails);
        // Both chapters read today fall under a single date row, so today's row plus the inserted
        // 2001 row make two.
        assertEquals(2, list.getCount());
        assertEquals(TODAY, row(list, 0));
        assertEquals("12/31/2001", row(list, 1));

        click(item(list, 0));
        UserTrackingDetails details = ScreenTest.<UserTrackingDetails>next(dates).get();
        assertEquals(TODAY, details.date_selected);
    }

    @Test
    public void theTabsListThatDatesListeningAndReadingEntries() {
        IsiActivity reader = readTwoChapters();
        new DevotionDataBaseHelper(reader).insertTracking(Utility.TRACKING_LISTEN, "Jonah 4");
        UserTrackByDateActivity dates = ScreenTest.<UserTrackByDateActivity>fromMenu(reader, R.id.menuUserDetails).get();
        click(item((ListView) dates.findViewById(R.id.listUSerDetails), 0));
        UserTrackingDetails details = ScreenTest.<UserTrackingDetails>next(dates).get();

        // Today holds two reading rows and one listening row, and the listening tab shows first;
        // startsWith allows for anything the row adds after the title.
        assertEquals(1, details.listUSerDetails.getCount());
        assertTrue(row(details.listUSerDetails, 0).startsWith("Jonah 4"));
        click(details.txtReading);
        // The reading rows follow the order the chapters were read, Jonah 2 before Philemon 1.
        assertEquals(2, details.listUSerDetails.getCount());
        assertTrue(row(details.listUSerDetails, 0).startsWith("Jonah 2"));
        assertTrue(row(details.listUSerDetails, 1).startsWith("Philemon 1"));
        click(details.txtListing);
        assertEquals(1, details.listUSerDetails.getCount());
    }
}
