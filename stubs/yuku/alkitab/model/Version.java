/*
 * Built from the given list and map, not read from a version file. The list is copied into an
 * array, so a book is found only when its id equals its index. The verse map is kept as passed,
 * not copied.
 */
package yuku.alkitab.model;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the alkitab library's Bible version: books by id and verse texts by ari, as the app
 * read them from its bundled text.
 */
public class Version {
    private final Book[] books;
    private final Map<Integer, String> verseTexts;

    public Version(List<Book> books, Map<Integer, String> verseTexts) {
        this.books = books.toArray(new Book[0]);
        this.verseTexts = verseTexts;
    }

    /** Null for an id that no book has. */
    public Book getBook(int bookId) {
        return bookId >= 0 && bookId < books.length ? books[bookId] : null;
    }

    public int getMaxBookIdPlusOne() {
        return books.length;
    }

    /** Null for a verse that the text does not hold, such as one past a chapter's last. */
    public String loadVerseText(int ari) {
        return verseTexts.get(ari);
    }

    public Book[] getConsecutiveBooks() {
        return books.clone();
    }
}
