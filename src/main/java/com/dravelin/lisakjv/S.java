package com.dravelin.lisakjv;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import yuku.alkitab.model.Book;
import yuku.alkitab.model.Version;
import yuku.alkitab.util.Ari;

/** The app's shared state: the Bible version that every screen reads. */
public class S {
    public static Version activeVersion;

    /** A verse line as Debian's bible-kjv prints it: "Jonah2:1 Then Jonah prayed...". */
    private static final Pattern VERSE_LINE = Pattern.compile("\\S*?(\\d+):(\\d+) (.*)");

    /**
     * Reads the bundled KJV text from the assets: a line "# Name" starts the next book, whose ids
     * count from 0, and every verse line after it belongs to that book.
     */
    static Version readBundledVersion(Context context) {
        List<Book> books = new ArrayList<>();
        Map<Integer, String> verseTexts = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("kjv.txt"), "UTF-8"))) {
            Book book = null;
            for (String line; (line = reader.readLine()) != null; ) {
                Matcher verse = VERSE_LINE.matcher(line);
                if (line.startsWith("# ")) {
                    book = new Book(books.size(), line.substring(2));
                    books.add(book);
                } else if (verse.matches()) {
                    int chapter = Integer.parseInt(verse.group(1));
                    book.chapter_count = Math.max(book.chapter_count, chapter);
                    verseTexts.put(Ari.encode(book.bookId, chapter, Integer.parseInt(verse.group(2))), verse.group(3));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("The bundled Bible text cannot be read", e);
        }
        return new Version(books, verseTexts);
    }
}
