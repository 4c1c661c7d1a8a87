package com.dravelin.lisakjv;

/** Colours shared by the screens. */
public class U {
    private static final int[] BOOK_COLORS = {0xffffcc80, 0xff80deea, 0xffc5e1a5};

    /** A light colour for each book, readable on the dark strip that shows the book's name. */
    public static int getForegroundColorOnDarkBackgroundByBookId(int bookId) {
        return BOOK_COLORS[bookId % BOOK_COLORS.length];
    }
}
