package com.dravelin.lisakjv.ac;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.dravelin.lisakjv.App;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.S;
import com.dravelin.lisakjv.ac.base.BaseActivity;
import com.dravelin.lisakjv.fr.ChapterFragment;
import com.dravelin.lisakjv.fr.base.BaseGotoFragment;
import com.dravelin.lisakjv.storage.Prefkey;

import yuku.afw.V;
import yuku.afw.storage.Preferences;
import yuku.alkitab.model.Book;
import yuku.alkitab.util.Ari;

/**
 * Picks a verse in steps: the book, its chapter (ChapterFragment), then the verse. The result
 * holds the pick as an ari under EXTRA_ari.
 */
public class GotoActivity extends BaseActivity implements ChapterFragment.ChapterPageEventHandler, BaseGotoFragment.GotoFinishListener {
    public static final String EXTRA_ari = "ari";
    /** The gotoTabUsed that ChapterFragment reports for this grid picker. */
    public static final int GOTO_TAB_grid = 3;

    View panelChapter;
    ListView lsBook;
    GridView gridVerse;
    ChapterFragment chapterFragment;

    /** Opens on the chapter step of that book. */
    public static Intent createIntent(int bookId, int chapter) {
        return new Intent(App.context, GotoActivity.class).putExtras(ChapterFragment.createArgs(bookId, chapter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto);
        panelChapter = V.get(this, R.id.panelChapter);
        lsBook = V.get(this, R.id.lsBook);
        gridVerse = V.get(this, R.id.gridVerse);

        chapterFragment = new ChapterFragment();
        chapterFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.panelChapter, chapterFragment).commit();

        final Book[] books = S.activeVersion.getConsecutiveBooks();
        String[] bookNames = new String[books.length];
        for (int i = 0; i < books.length; i++) {
            bookNames[i] = books[i].shortName;
        }
        lsBook.setAdapter(new ArrayAdapter<>(this, R.layout.custom_list_item, bookNames));
        lsBook.setOnItemClickListener((parent, view, position, id) -> {
            showStep(panelChapter);
            chapterFragment.displayChapter(books[position], 0);
        });
    }

    /** Shows one step and hides the other two. */
    private void showStep(View step) {
        for (View view : new View[]{panelChapter, lsBook, gridVerse}) {
            view.setVisibility(view == step ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void transitionChapterToBook() {
        showStep(lsBook);
    }

    /** A book of one chapter skips the chapter grid, as if its chapter 1 were tapped. */
    @Override
    public void onSingleChapterSelected(Book book, int selectedChapter) {
        if (Preferences.getBoolean(Prefkey.gotoAskForVerse, true)) {
            onChapterSelected(book, 1);
        } else {
            onGotoFinished(GOTO_TAB_grid, book.bookId, 1, 0);
        }
    }

    /** Shows the chapter's verse numbers, unless the chapter step has already finished the goto. */
    @Override
    public void onChapterSelected(final Book book, final int chapter) {
        if (isFinishing()) {
            return;
        }
        int verseCount = 0;
        while (S.activeVersion.loadVerseText(Ari.encode(book.bookId, chapter, verseCount + 1)) != null) {
            verseCount++;
        }
        String[] verseNumbers = new String[verseCount];
        for (int i = 0; i < verseCount; i++) {
            verseNumbers[i] = String.valueOf(i + 1);
        }
        gridVerse.setAdapter(new ArrayAdapter<>(this, R.layout.item_goto_grid_cell, verseNumbers));
        gridVerse.setOnItemClickListener((parent, view, position, id) -> onGotoFinished(GOTO_TAB_grid, book.bookId, chapter, position + 1));
        showStep(gridVerse);
    }

    @Override
    public void onGotoFinished(int gotoTabUsed, int bookId, int chapter_1, int verse_1) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ari, Ari.encode(bookId, chapter_1, verse_1)));
        finish();
    }
}
