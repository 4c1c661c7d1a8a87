package yuku.alkitab.util;

/** Stand-in for the alkitab library's verse address: book, chapter and verse packed in one int. */
public class Ari {
    public static int encode(int bookId, int chapter_1, int verse_1) {
        return (bookId << 16) | (chapter_1 << 8) | verse_1;
    }

    public static int toBook(int ari) {
        return ari >>> 16;
    }

    public static int toChapter(int ari) {
        return (ari >> 8) & 0xff;
    }

    public static int toVerse(int ari) {
        return ari & 0xff;
    }
}
