package yuku.alkitab.model;

/** Stand-in for the alkitab library's book: its id, its name and how many chapters it has. */
public class Book {
    public int bookId;
    public String shortName;
    /**
     * The constructor leaves this at 0, so whoever builds the book must set it.
     */
    public int chapter_count;

    public Book(int bookId, String shortName) {
        this.bookId = bookId;
        this.shortName = shortName;
    }
}
