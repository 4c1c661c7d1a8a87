/*
 * Builds an SQLite database named after a base name, which gets ".db" added. When SQLiteOpenHelper
 * first creates the file, the helper runs the statements of the asset with the same name plus
 * ".sql". Subclasses pass only the base name. The schema version is fixed at 1, so once the file
 * exists it is never rebuilt and onUpgrade has nothing to do.
 */
package com.dravelin.lisakjv.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * A database made on first use from the plain SQL asset of its name: "topics" runs topics.sql,
 * whose statements each end with a semicolon at the end of a line.
 */
public abstract class AssetDatabaseHelper extends SQLiteOpenHelper {
    private final Context context;
    private final String name;

    protected AssetDatabaseHelper(Context context, String name) {
        super(context, name + ".db", null, 1);
        this.context = context;
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The delimiter is a semicolon followed by optional whitespace and then a newline. A
        // semicolon in the middle of a line therefore stays inside its statement, and each token
        // is passed to execSQL on its own.
        try (Scanner statements = new Scanner(context.getAssets().open(name + ".sql"), "UTF-8").useDelimiter(";\\s*\\n")) {
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // A missing or unreadable asset makes database creation fail outright instead of
            // leaving an empty schema behind.
            throw new IllegalStateException("The asset " + name + ".sql cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
