/*
 * Stores cached responses in a single SQLite table, RESPONSECACHE, in a database named CACHE at
 * schema version 2, looked up by URL. On success, each insert, delete, read and update opens the
 * database, runs one statement, then closes the handle and the helper, so no connection is held
 * between calls. Failures are logged and reported to the caller as false, null or 0 instead of
 * being thrown.
 */
package app.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zomato.commons.logging.ZCrashLogger;

public class CacheDatabaseHelper extends SQLiteOpenHelper {

    public CacheDatabaseHelper(Context context) {
        super(context, "CACHE", null, 2);
    }

    /**
     * Adds a new row for the entry; the table has no key or unique constraint, so inserting a URL
     * that is already stored leaves two rows for it.
     */
    public void insertEntry(CacheEntry entry) {
        SQLiteDatabase writeDb = null;
        try {
            writeDb = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Url", entry.url);
            values.put("Object", entry.data);
            values.put("TimeLive", entry.timeLive);
            values.put("Timestamp", entry.timestamp);
            values.put("ZomatoID", entry.entityId);
            values.put("Type", entry.type);
            writeDb.insert("RESPONSECACHE", null, values);
            writeDb.close();
            close();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            try {
                writeDb.close();
                close();
            } catch (Exception e1) {
                ZCrashLogger.logException(e1);
                close();
            }
        }
    }

    /**
     * Deletes every row with this URL and returns true even when none matched; false only when the
     * database call throws.
     */
    public boolean deleteEntry(String url) {
        SQLiteDatabase writeDb = null;
        try {
            writeDb = getWritableDatabase();
            writeDb.delete("RESPONSECACHE", "Url = ?", new String[]{url});
            writeDb.close();
            close();
            return true;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            try {
                writeDb.close();
                close();
                return false;
            } catch (Exception e1) {
                ZCrashLogger.logException(e1);
                close();
                return false;
            }
        }
    }

    public CacheEntry getEntry(String url) {
        SQLiteDatabase readDb = null;
        Cursor cursor = null;
        try {
            readDb = getReadableDatabase();
            // Columns are requested in the order the six-argument CacheEntry constructor takes
            // them: url, type, timeLive, timestamp, entityId, then the blob.
            cursor = readDb.query("RESPONSECACHE", new String[]{"Url", "Type", "TimeLive", "Timestamp", "ZomatoID", "Object"}, "Url=?", new String[]{url}, null, null, null, null);
            CacheEntry entry = null;
            if (cursor != null) {
                cursor.moveToFirst();
                cursor.getCount();
                // With no match the entry stays null; with several rows for the URL, only the
                // first the query returns is used, since no ordering is given.
                if (cursor.getCount() > 0) {
                    entry = new CacheEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4), cursor.getBlob(5));
                }
                cursor.close();
            }
            readDb.close();
            close();
            return entry;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            try {
                if (cursor != null) {
                    cursor.close();
                }
                readDb.close();
                close();
                return null;
            } catch (Exception e1) {
                ZCrashLogger.logException(e1);
                return null;
            }
        }
    }

    /**
     * Rewrites every row whose Url equals entry.url and returns how many changed, so 0 means the
     * URL is not stored yet or the update failed.
     */
    public int updateEntry(CacheEntry entry) {
        SQLiteDatabase writeDb;
        ContentValues values;
        try {
            writeDb = getWritableDatabase();
            values = new ContentValues();
            values.put("Url", entry.url);
            values.put("Object", entry.data);
            values.put("TimeLive", entry.timeLive);
            values.put("Timestamp", entry.timestamp);
            values.put("ZomatoID", entry.entityId);
            values.put("Type", entry.type);
            int updated = writeDb.update("RESPONSECACHE", values, "Url = ?", new String[]{entry.url});
            writeDb.close();
            close();
            return updated;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            try {
                close();
                return 0;
            } catch (Exception e1) {
                ZCrashLogger.logException(e1);
                return 0;
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Url has no index or key; the Type and ZomatoID columns hold the CacheEntry fields type
        // and entityId.
        db.execSQL("CREATE TABLE RESPONSECACHE (Url TEXT, Type TEXT, ZomatoID INTEGER, TimeLive INTEGER, Timestamp INTEGER, Object BLOB);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
