/*
 * SQLite store for the text translator's history, with one table created at version 1. addHistory
 * appends rows stamped with the current time, and loadHistory reads them back newest first. Each
 * call gets the database through SQLiteOpenHelper, and the owner must call close() when done.
 */
package historydb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The text translator's translation history, kept in SQLite.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "history.db";
    private static final String TABLE = "history";

    public DbHelper(Context context) {
        // Version 1. onUpgrade is empty, so raising this number leaves the existing table
        // unchanged.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The AUTOINCREMENT _id only grows, which gives loadHistory a tie-breaker when two rows
        // share a time.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, source_text TEXT,"
                + " translation TEXT, source_lang TEXT, target_lang TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addHistory(String sourceText, String translation, String sourceLang, String targetLang) {
        ContentValues values = new ContentValues();
        values.put("source_text", sourceText);
        values.put("translation", translation);
        values.put("source_lang", sourceLang);
        values.put("target_lang", targetLang);
        // Milliseconds since the epoch, so two inserts in the same millisecond share a time.
        values.put("time", System.currentTimeMillis());
        // The null-column-hack argument is null, which is fine because values always holds five
        // columns.
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Newest first; rows saved in the same millisecond keep their insertion order reversed.
     */
    public ArrayList<HistoryItem> loadHistory() {
        ArrayList<HistoryItem> items = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE, new String[]{"source_text", "translation", "source_lang",
                "target_lang", "time"}, null, null, null, null, "time DESC, _id DESC");
        try {
            while (c.moveToNext()) {
                // The indices follow the column array passed to query.
                items.add(new HistoryItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4)));
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            c.close();
        }
        return items;
    }
}
