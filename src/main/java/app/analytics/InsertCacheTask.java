/*
 * Inserts one prepared row into the "cache" table inside a transaction. It runs on the
 * WalletViewModel write thread that PayloadConsumer posts it to. The optional callback runs only
 * after the transaction has ended, so a follow-up row count sees the new row.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.helper.NoOpTask;

public class InsertCacheTask implements Runnable {

    public final SQLiteDatabase database;
    public final ContentValues values;
    public final NoOpTask callback;

    public InsertCacheTask(WalletViewModel walletViewModel, SQLiteDatabase database, ContentValues values, NoOpTask callback) {
        this.database = database;
        this.values = values;
        this.callback = callback;
    }

    @Override
    public void run() {
        database.beginTransaction();
        try {
            database.insert("cache", null, values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        if (callback != null) {
            callback.run();
        }
    }
}
