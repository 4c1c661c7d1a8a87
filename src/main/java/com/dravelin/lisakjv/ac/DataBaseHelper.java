package com.dravelin.lisakjv.ac;

import android.content.Context;
import android.database.Cursor;

import com.dravelin.lisakjv.storage.AssetDatabaseHelper;

import java.util.ArrayList;

/** Topics with their verses, and the bundled version's book names, from topics.sql. */
public class DataBaseHelper extends AssetDatabaseHelper {
    public DataBaseHelper(Context context) {
        super(context, "topics");
    }

    public ArrayList<String> getTopicalCategory() {
        ArrayList<String> topics = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT DISTINCT topic FROM topic_verse ORDER BY topic", null)) {
            while (cursor.moveToNext()) {
                topics.add(cursor.getString(0));
            }
        }
        return topics;
    }

    /** The topic's verses: book_id, book_name, chapter_id and verse_id, in the order stored. */
    public Cursor getBookDetailsFromCategory(String topic) {
        return getReadableDatabase().rawQuery("SELECT v.book_id, b.book_name, v.chapter_id, v.verse_id"
                + " FROM topic_verse v JOIN book b ON b.book_id = v.book_id WHERE v.topic = ? ORDER BY v.rowid", new String[]{topic});
    }

    /** The id of the book of that name; -1 when no book has it. */
    public int getIDFromBookName(String bookName) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT book_id FROM book WHERE book_name = ?", new String[]{bookName})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }
}
