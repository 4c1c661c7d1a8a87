/*
 * Reads verse comments from the database built from the comments.sql asset. getVerseList opens the
 * readable database, which creates it on the first call, and copies each matching row into a
 * CommentsBean. A chapter with no comments gives an empty list, never null.
 */
package com.dravelin.lisakjv.storage;

import android.content.Context;
import android.database.Cursor;

import com.dravelin.lisakjv.model.CommentsBean;

import java.util.ArrayList;

/** Verse comments from comments.sql, keyed by chapter_id, the Ari of a chapter with verse 0. */
public class MatthewCommDatabaseHelper extends AssetDatabaseHelper {
    public MatthewCommDatabaseHelper(Context context) {
        super(context, "comments");
    }

    /** The chapter's comments in verse order. */
    public ArrayList<CommentsBean> getVerseList(int chapter_id) {
        ArrayList<CommentsBean> comments = new ArrayList<>();
        // The id is bound as a query argument rather than pasted into the SQL. The
        // try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT verse, text FROM comment WHERE chapter_id = ? ORDER BY verse",
                new String[]{String.valueOf(chapter_id)})) {
            while (cursor.moveToNext()) {
                CommentsBean comment = new CommentsBean();
                comment.verse = cursor.getInt(0);
                comment.text = cursor.getString(1);
                comments.add(comment);
            }
        }
        return comments;
    }
}
