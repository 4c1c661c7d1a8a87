/*
 * These tests open the commentary screen for the reader's current chapter from the menu, wait for
 * its loading dialog to close, and read the verse numbers its grid shows. Tapping a cell opens
 * VerseDetailActivity, which loads the comment's HTML into a WebView. The tests then check that
 * share, copy and Facebook all send the comment with its tags stripped. They also check that
 * activity-run:verse links in the WebView open the reader at the right verse, or open nothing when
 * the link has no chapter.
 */
package com.dravelin.lisakjv.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravelin.lisakjv.IsiActivity;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import yuku.alkitab.util.Ari;

public class CommentaryTest extends ScreenTest {
    /** The commentary of the reader's chapter, once its comments have loaded. */
    static VerseDisplayActivity commentary(int bookId, int chapter) throws InterruptedException {
        // Polls up to 500 times, sleeping 10 ms each time (about five seconds), while the latest
        // dialog is showing, and calls idle so the main looper runs whatever the loader posted. It
        // returns whether or not the dialog has closed.
        VerseDisplayActivity commentary = ScreenTest.<VerseDisplayActivity>fromMenu(reader(Ari.encode(bookId, chapter, 1)), R.id.menuCommentary).get();
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        return commentary;
    }

    static String cells(VerseDisplayActivity commentary) {
        GridView grid = commentary.listBookVerseList;
        StringBuilder cells = new StringBuilder();
        // Every cell's text gets a trailing space, so commented verses 1 and 9 come out as "1 9 ".
        for (int i = 0; i < grid.getCount(); i++) {
            cells.append(((TextView) item(grid, i)).getText()).append(' ');
        }
        return cells.toString();
    }

    /** Taps the commented verse's cell and gives the comment's page. */
    static VerseDetailActivity comment(int bookId, int chapter, int cell) throws InterruptedException {
        VerseDisplayActivity commentary = commentary(bookId, chapter);
        // cell is a position in the grid, not a verse number: cell 1 of Jonah 2 is verse 9.
        tapItem(commentary.listBookVerseList, cell);
        return ScreenTest.<VerseDetailActivity>next(commentary).get();
    }

    @Test
    public void theReadersChapterOpensWithItsCommentedVerses() throws InterruptedException {
        VerseDisplayActivity jonah2 = commentary(0, 2);
        // chapter_id is the chapter's ari with verse 0: (0 << 16) | (2 << 8) | 0 = 512.
        assertEquals(Ari.encode(0, 2, 0), jonah2.chapter_id);
        assertEquals("Jonah", jonah2.getTitle().toString());
        assertEquals("1 9 ", cells(jonah2));
        assertEquals("4 18 ", cells(commentary(1, 1)));
        assertEquals("4 ", cells(commentary(2, 1)));
        // A chapter with no comments leaves the grid without any adapter, rather than giving it an
        // empty one.
        assertNull(commentary(0, 1).listBookVerseList.getAdapter());
    }

    @Test
    public void aCellOpensItsCommentsHtml() throws InterruptedException {
        VerseDetailActivity comment = comment(0, 2, 1);
        // The HTML handed to the WebView's loadData; passing it as the assertion message shows it
        // when the check fails.
        String html = shadowOf(comment.webViewVerse).getLastLoadData().data;
        assertTrue(html, html.contains("<i>Salvation is of the LORD.</i>"));
        assertTrue(comment(1, 1, 1).verse_text.contains("Onesimus"));
    }

    @Test
    public void shareCopyAndFacebookSendTheCommentsText() throws InterruptedException {
        for (int cell = 0; cell < 2; cell++) {
            VerseDetailActivity comment = comment(0, 2, cell);
            // Tags are stripped because the sent text is plain while verse_text holds the HTML;
            // the later trim allows for whitespace around the sent text.
            String text = comment.verse_text.replaceAll("<[^>]*>", "");

            click(comment.imgShare);
            // Share goes through a chooser, so the ACTION_SEND intent is read from the chooser's
            // EXTRA_INTENT.
            Intent share = shadowOf(comment).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(text, share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().trim());

            click(comment.imgCopy);
            ClipboardManager clipboard = (ClipboardManager) comment.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());
            assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());

            click(comment.imgFAcebookShare);
            Intent facebook = shadowOf(comment).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, facebook.getAction());
            // Facebook is targeted directly by package name, with no chooser, so the started
            // intent is the send itself.
            assertEquals("com.facebook.katana", facebook.getPackage());
            assertEquals(text, facebook.getStringExtra(Intent.EXTRA_TEXT).trim());
        }
    }

    @Test
    public void aVerseLinkOpensTheReaderAtThatVerse() throws InterruptedException {
        VerseDetailActivity comment = comment(1, 1, 0);
        // Calling the client directly stands for a tap on the link; b is the book name, c the
        // chapter and v the verses, and the list "1,2" opens at verse 1, which is list position 0.
        shadowOf(comment.webViewVerse).getWebViewClient().shouldOverrideUrlLoading(comment.webViewVerse, "activity-run:verse?b=Jonah&c=2&v=1,2");
        IsiActivity reader = ScreenTest.<IsiActivity>next(comment).get();
        assertEquals("Jonah 2", reader.getTitle().toString());
        assertEquals(0, ((ListView) reader.findViewById(R.id.lsText)).getFirstVisiblePosition());
    }

    @Test
    public void aRangeLinkOpensItsFirstVerseAndALinkWithoutChapterOpensNothing() throws InterruptedException {
        VerseDetailActivity comment = comment(1, 1, 0);
        WebViewClient client = shadowOf(comment.webViewVerse).getWebViewClient();
        // Both links are reported as handled, yet neither starts an activity, which the next line
        // checks.
        assertTrue(client.shouldOverrideUrlLoading(comment.webViewVerse, "activity-run:verse?b=Jonah&v=3"));
        assertTrue(client.shouldOverrideUrlLoading(comment.webViewVerse, "activity-run:verse"));
        assertNull(shadowOf(comment).getNextStartedActivity());
        client.shouldOverrideUrlLoading(comment.webViewVerse, "activity-run:verse?b=Jonah&c=2&v=3-5");
        IsiActivity reader = ScreenTest.<IsiActivity>next(comment).get();
        assertEquals("Jonah 2", reader.getTitle().toString());
        // The range 3-5 opens at its first verse; verse 3 is position 2 because positions count
        // from 0.
        assertEquals(2, ((ListView) reader.findViewById(R.id.lsText)).getFirstVisiblePosition());
    }
}
