/*
 * Checks the topical verses screen. It lists topic names, and tapping one hides the names and
 * shows that topic's verses, each quoted with its reference. Tapping a verse's title opens the
 * reader at that verse, and the share icon sends the line. One test inserts rows into the topics
 * database to see that a verse with no text is skipped.
 */
package com.dravelin.lisakjv.ac;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dravelin.lisakjv.IsiActivity;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import yuku.alkitab.util.Ari;

public class TopicalBibleVersesTest extends ScreenTest {
    static TopicalBibleVersesActivity open() {
        return ScreenTest.<TopicalBibleVersesActivity>fromMenu(reader(Ari.encode(0, 1, 1)), R.id.menuTopicalBibleVerses).get();
    }

    /** Opens the topic and gives the verse lines it lists. */
    static TopicalBibleVersesActivity openTopic(String topic) {
        TopicalBibleVersesActivity topics = open();
        // The tap uses the topic's index in the screen's own list, so the tests do not depend on
        // where a topic sits.
        tapItem(topics.categories, topics.list.indexOf(topic));
        // After the tap the topic names are hidden and the verse list takes their place.
        assertEquals(View.GONE, topics.categories.getVisibility());
        assertEquals(View.VISIBLE, topics.categoriesList.getVisibility());
        return topics;
    }

    static List<Object> lines(ListView list) {
        // Items are read through the adapter rather than from drawn children, so rows off screen
        // count too.
        Object[] lines = new Object[list.getCount()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = list.getItemAtPosition(i);
        }
        return Arrays.asList(lines);
    }

    @Test
    public void listsTheTopicNames() {
        // Three topics, in this order.
        assertEquals(Arrays.asList("Joy", "Mercy", "Prayer"), lines(open().categories));
    }

    @Test
    public void aTopicListsItsOwnVersesQuotedWithTheirReferences() {
        // Each line is the verse text, a space and its reference, all inside double quotes. The
        // rows are not sorted by reference, as Joy shows.
        assertEquals(Arrays.asList(
                "\"Then Jonah prayed unto the LORD his God out of the fish's belly, Jonah 2:1\"",
                "\"When my soul fainted within me I remembered the LORD: and my prayer came in unto thee, into thine holy temple. Jonah 2:7\"",
                "\"I thank my God, making mention of thee always in my prayers, Philemon 1:4\""),
                lines(openTopic("Prayer").categoriesList));
        assertEquals(Arrays.asList(
                "\"For we have great joy and consolation in thy love, because the bowels of the saints are refreshed by thee, brother. Philemon 1:7\"",
                "\"I have no greater joy than to hear that my children walk in truth. 3 John 1:4\"",
                "\"Yea, brother, let me have joy of thee in the Lord: refresh my bowels in the Lord. Philemon 1:20\""),
                lines(openTopic("Joy").categoriesList));
    }

    @Test
    public void tappingAVerseOpensTheReaderAtIt() {
        TopicalBibleVersesActivity topics = openTopic("Mercy");
        // The tap goes to the row's title view, which is what opens the reader.
        click(item(topics.categoriesList, 1).findViewById(R.id.txtTitle));
        IsiActivity reader = ScreenTest.<IsiActivity>next(topics).get();
        assertEquals("Jonah 3", reader.getTitle().toString());
        // The reader must show Jonah 3 with row 9 as its last visible row.
        assertEquals(9, ((ListView) reader.findViewById(R.id.lsText)).getLastVisiblePosition());
    }

    @Test
    public void aVerseWithoutTextIsLeftOutAndTheNextRowStillOpensItsOwnVerse() {
        // Jonah 1 has 17 verses: the first row has no text in the bundled version.
        new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("INSERT INTO topic_verse VALUES ('Hope', 0, 1, 18), ('Hope', 0, 2, 7)");
        TopicalBibleVersesActivity topics = openTopic("Hope");
        // Only the row that has text is listed.
        assertEquals(1, topics.categoriesList.getCount());
        click(item(topics.categoriesList, 0).findViewById(R.id.txtTitle));
        // The one remaining row must open Jonah 2, so skipping a row does not shift another row
        // onto the wrong verse.
        assertEquals("Jonah 2", ScreenTest.<IsiActivity>next(topics).get().getTitle().toString());
    }

    @Test
    public void theShareIconSharesThatLine() {
        TopicalBibleVersesActivity topics = openTopic("Mercy");
        // The share icon's intent is the next activity the screen starts.
        click(item(topics.categoriesList, 1).findViewById(R.id.imgShare));
        Intent share = Shadows.shadowOf(topics).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must be exactly that row's quoted line.
        assertEquals(topics.categoriesList.getItemAtPosition(1), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
