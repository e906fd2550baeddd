/*
 * Room database implementation for a single masked_numbers table, keyed by a non-null number and
 * holding non-null provider and type text. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops and validates that table and forwards create, open and destructive-migration
 * events to any registered callbacks, then hands it to the configured SQLite helper factory. The
 * invalidation tracker observes only masked_numbers. The DAO is created lazily and at most once
 * through double-checked locking on a volatile field. clearAllTables empties the table off the
 * main thread.
 */
package com.library.zomato.calleridprovider.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.callerid.db.MaskedNumbersDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class CalleridDb_Impl extends CalleridDb {
    /**
     * Volatile so that a DAO published inside the synchronized block in getNumberDao is seen fully
     * built by threads that read it without taking the lock.
     */
    public volatile CalleridDb.NumberDao numberDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The hash passed with it must match the identity_hash row written in
        // createAllTables(), or the open is refused.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // number is the primary key, so a second row with the same number conflicts
                // instead of being stored twice.
                db.execSQL("CREATE TABLE IF NOT EXISTS `masked_numbers` (`number` TEXT NOT NULL, `provider` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`number`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 combined with INSERT OR REPLACE keeps exactly one identity row,
                // which is overwritten rather than duplicated if this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac875ebc9ed3d4c19f2b7fa2f1ce278a')");
            }

            // Drops the table before running each callback's onDestructiveMigration, so callbacks see the database
            // already cleared.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `masked_numbers`");
                List list = CalleridDb_Impl.this.mCallbacks;
                // mCallbacks may be null when no callbacks were registered, so each loop is
                // guarded.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CalleridDb_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = CalleridDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CalleridDb_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // The database is stored in mDatabase before the invalidation tracker is set up and the callbacks run, so they can
            // already reach it.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                CalleridDb_Impl.this.mDatabase = db;
                CalleridDb_Impl.this.internalInitInvalidationTracker(db);
                List list = CalleridDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CalleridDb_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, not-null flag and primary-key position: number
                // is position 1, and 0 marks provider and type as outside the key.
                HashMap hashMap = new HashMap(3);
                hashMap.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, 1));
                hashMap.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                // Both empty sets mean no foreign keys and no indices are expected, so a table
                // found on disk with an extra index also fails the equality check.
                TableInfo expected = new TableInfo("masked_numbers", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(db, "masked_numbers");
                if (expected.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure message carries both the expected and the found table description so
                // the mismatch can be read from the error Room reports.
                StringBuilder sb = new StringBuilder();
                sb.append("masked_numbers(com.library.zomato.calleridprovider.db.CalleridDb.MaskedNumber).\n Expected:\n");
                sb.append(expected);
                sb.append("\n Found:\n");
                sb.append(read);
                return new RoomOpenHelper.ValidationResult(false, sb.toString());
            }
        }, "ac875ebc9ed3d4c19f2b7fa2f1ce278a", "ff67c85e8e144dc42afeef0934e6110c");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context fails fast here, before any SQLite helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Registering openHelper as the callback is what routes the SQLite helper's create,
        // upgrade and open events through the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so only writes to masked_numbers
        // notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "masked_numbers");
    }

    /**
     * Empties masked_numbers in one transaction, then checkpoints the log and reclaims the space.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction so the table is emptied all at once or not at
            // all.
            db.execSQL("DELETE FROM `masked_numbers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoint and VACUUM sit in finally, so they run even when the delete failed;
            // VACUUM is skipped while an outer transaction is still open, because SQLite refuses
            // VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.library.zomato.calleridprovider.db.CalleridDb
    public CalleridDb.NumberDao getNumberDao() {
        CalleridDb.NumberDao maskedNumbersDao;
        NumberDao maskedNumbersDao1;
        // Fast path without locking once the DAO exists.
        if (this.numberDao != null) {
            return this.numberDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check still create
            // only one MaskedNumbersDaoImpl.
            if (this.numberDao != null) {
                maskedNumbersDao1 = this.numberDao;
            } else {
                this.numberDao = new MaskedNumbersDaoImpl(this);
                maskedNumbersDao1 = this.numberDao;
            }
            maskedNumbersDao = maskedNumbersDao1;
        }
        return maskedNumbersDao;
    }
}
