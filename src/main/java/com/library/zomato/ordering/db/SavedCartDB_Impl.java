/*
 * Defines the Room database for the SAVEDCART table, which holds at most one row per resId with
 * order, address, restaurant and tracking fields as text and integer columns. Room calls
 * createOpenHelper to wrap the delegate below, which creates, drops, validates and opens the
 * schema at version 2. On open the delegate stores the connection in mDatabase and starts the
 * invalidation tracker before user callbacks run. The DAO is created once on first request and
 * reused, and clearAllTables deletes every row and then compacts the file.
 */
package com.library.zomato.ordering.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import f.a.a.a.cart.CartSource;
import f.a.a.a.cart.SavedCartDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SavedCartDB_Impl extends SavedCartDB {
    /**
     * Volatile so the unlocked read in savedCartDao never sees a partly constructed DAO from
     * another thread.
     */
    public volatile CartSource dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration dbConfig) {
        // Version 2: a file stored at any other version must go through a migration, and a
        // destructive one calls dropAllTables and then createAllTables.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(dbConfig, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                SupportSQLiteDatabase supportSQLiteDatabaseImpl = supportSQLiteDatabase;
                // Every INTEGER NOT NULL column here must appear with notNull true in
                // onValidateSchema, and resId as primary key means a second row with the same
                // resId conflicts with the first instead of adding a row.
                supportSQLiteDatabaseImpl.execSQL("CREATE TABLE IF NOT EXISTS `SAVEDCART` (`order` TEXT, `userAddress` TEXT, `TimeStamp` INTEGER NOT NULL, `orderType` TEXT, `isPickup` INTEGER NOT NULL, `isDefaultTipTracked` INTEGER NOT NULL, `resId` INTEGER NOT NULL, `resName` TEXT, `resAddress` TEXT, `resThumbImage` TEXT, `isAutoZCreditTracked` INTEGER NOT NULL, `porItemsAdded` INTEGER NOT NULL, `shouldShowSavedCart` INTEGER NOT NULL, `goldState` TEXT, `defaultMaxSaveCartTime` INTEGER NOT NULL, PRIMARY KEY(`resId`))");
                supportSQLiteDatabaseImpl.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must equal the identity hash passed as the first string after the delegate; Room
                // compares them on open and refuses a mismatch.
                supportSQLiteDatabaseImpl.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fec6f41276a189061160e6323fe0278c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SAVEDCART`");
                // Callbacks learn of the destructive migration only after the table is already
                // gone; a null list skips the loop.
                List<? extends RoomDatabase.Callback> list = SavedCartDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = SavedCartDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stored first so that the invalidation tracker and every callback run against a
                // database this instance already exposes.
                SavedCartDB_Impl.this.mDatabase = supportSQLiteDatabase;
                SavedCartDB_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = SavedCartDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Compares the table found on disk with the expected schema.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Sized for the 15 columns. Trace one entry: TimeStamp is declared INTEGER NOT
                // NULL in createAllTables, so its Column has type INTEGER and notNull true;
                // declaring it false here would make equals fail on every open.
                HashMap hashMap = new HashMap(15);
                hashMap.put("order", new TableInfo.Column("order", "TEXT", false, 0, null, 1));
                hashMap.put("userAddress", new TableInfo.Column("userAddress", "TEXT", false, 0, null, 1));
                hashMap.put("TimeStamp", new TableInfo.Column("TimeStamp", "INTEGER", true, 0, null, 1));
                hashMap.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, 1));
                hashMap.put("isPickup", new TableInfo.Column("isPickup", "INTEGER", true, 0, null, 1));
                hashMap.put("isDefaultTipTracked", new TableInfo.Column("isDefaultTipTracked", "INTEGER", true, 0, null, 1));
                // The only column with a primary-key position, 1, matching PRIMARY KEY(resId) in
                // the CREATE statement.
                hashMap.put("resId", new TableInfo.Column("resId", "INTEGER", true, 1, null, 1));
                hashMap.put("resName", new TableInfo.Column("resName", "TEXT", false, 0, null, 1));
                hashMap.put("resAddress", new TableInfo.Column("resAddress", "TEXT", false, 0, null, 1));
                hashMap.put("resThumbImage", new TableInfo.Column("resThumbImage", "TEXT", false, 0, null, 1));
                hashMap.put("isAutoZCreditTracked", new TableInfo.Column("isAutoZCreditTracked", "INTEGER", true, 0, null, 1));
                hashMap.put("porItemsAdded", new TableInfo.Column("porItemsAdded", "INTEGER", true, 0, null, 1));
                hashMap.put("shouldShowSavedCart", new TableInfo.Column("shouldShowSavedCart", "INTEGER", true, 0, null, 1));
                hashMap.put("goldState", new TableInfo.Column("goldState", "TEXT", false, 0, null, 1));
                hashMap.put("defaultMaxSaveCartTime", new TableInfo.Column("defaultMaxSaveCartTime", "INTEGER", true, 0, null, 1));
                TableInfo expected = new TableInfo("SAVEDCART", hashMap, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(supportSQLiteDatabase, "SAVEDCART");
                // The found table must match exactly: same names, types, nullability and key
                // positions, with no extra columns, foreign keys or indices.
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "SAVEDCART(com.library.zomato.ordering.db.SavedCartEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "fec6f41276a189061160e6323fe0278c", "5b1d829997a34e3c7ae34f0ad06e20c3");
        Context context = dbConfig.context;
        String str = dbConfig.name;
        if (context != null) {
            return dbConfig.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(roomOpenHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public CartSource savedCartDao() {
        CartSource savedCartDao;
        // Fast path without locking; the repeated check under the lock ensures only one DAO is
        // built even if two threads arrive together.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new SavedCartDao_Impl(this);
            }
            savedCartDao = this.dao;
        }
        return savedCartDao;
    }

    /**
     * Empties the table in one transaction, then checkpoints the WAL and vacuums the file when no
     * transaction is open.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since every following step blocks on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `SAVEDCART`");
            super.setTransactionSuccessful();
        } finally {
            // In finally so a thrown DELETE still ends the transaction, rolling it back; the
            // checkpoint then runs in both cases.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so an enclosing transaction on this
            // connection skips it.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are declared, so observers are notified only for writes to
        // SAVEDCART.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "SAVEDCART");
    }
}
