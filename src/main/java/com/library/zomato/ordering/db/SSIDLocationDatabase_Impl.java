/*
 * Defines the Room database whose single table keys a nullable location text by a non-null ssid
 * text. Room calls createOpenHelper to wrap the delegate below in a RoomOpenHelper. That delegate
 * creates, drops, validates and opens the schema; on open it stores the live connection in
 * mDatabase and starts the invalidation tracker. The DAO is built lazily from this instance and
 * shared by its callers, and clearAllTables empties the table off the main thread.
 */
package com.library.zomato.ordering.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import f.a.a.a.cart.CartObserver;
import f.a.a.a.cart.SSIDLocationDao_Impl;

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

public final class SSIDLocationDatabase_Impl extends SSIDLocationDatabase {
    /**
     * Volatile so that the unlocked null check in ssidLocationDao sees a fully built DAO published
     * by another thread.
     */
    public volatile CartObserver dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration dbConfig) {
        // Version 1 is the schema version Room compares with the file's stored version to decide
        // whether to create, migrate or simply open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(dbConfig, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                SupportSQLiteDatabase supportSQLiteDatabaseImpl = supportSQLiteDatabase;
                supportSQLiteDatabaseImpl.execSQL("CREATE TABLE IF NOT EXISTS `SSIDLocationTable` (`ssid` TEXT NOT NULL, `ZomatoLocation` TEXT, PRIMARY KEY(`ssid`))");
                supportSQLiteDatabaseImpl.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same identity hash is passed as the first string at the end of this
                // constructor call; Room compares the two on open, so changing one without the
                // other makes opening fail.
                supportSQLiteDatabaseImpl.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30cbbe6f8c88fa0269ece145e99fe94a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SSIDLocationTable`");
                // Runs after the drop so that each registered callback, in list order, is told of
                // the destructive migration; a null list means no callbacks are registered.
                List<? extends RoomDatabase.Callback> list = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored before the tracker is set up and before callbacks run,
                // so anything they trigger can already reach the database through this instance.
                SSIDLocationDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                SSIDLocationDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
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
                // Each Column gives name, declared type, not-null flag, primary-key position (0
                // for none), default and origin; ssid is the only key at position 1, and the empty
                // sets expect no foreign keys or indices.
                HashMap hashMap = new HashMap(2);
                hashMap.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 1, null, 1));
                hashMap.put("ZomatoLocation", new TableInfo.Column("ZomatoLocation", "TEXT", false, 0, null, 1));
                TableInfo expected = new TableInfo("SSIDLocationTable", hashMap, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(supportSQLiteDatabase, "SSIDLocationTable");
                // Any difference, such as an extra column or changed nullability, yields an
                // invalid result whose message prints both shapes.
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "SSIDLocationTable(com.library.zomato.ordering.db.SSIDLocationEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "30cbbe6f8c88fa0269ece145e99fe94a", "95a507b5b032552e9ea1c5002a73519c");
        Context context = dbConfig.context;
        String str = dbConfig.name;
        if (context != null) {
            return dbConfig.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(roomOpenHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Empties the table in one transaction, then checkpoints the WAL and vacuums the file when no
     * transaction is open.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and vacuum all block on disk
        // access.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `SSIDLocationTable`");
            super.setTransactionSuccessful();
        } finally {
            // Sits in finally so a failed DELETE still ends the transaction, which then rolls back
            // because setTransactionSuccessful was never reached.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction on this connection is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables and no views, so only writes to this one table
        // notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "SSIDLocationTable");
    }

    @Override
    public CartObserver ssidLocationDao() {
        CartObserver sSIDLocationDao;
        // Double-checked creation: the usual path returns without locking, and the second check
        // inside the lock stops two racing threads from each building a DAO.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new SSIDLocationDao_Impl(this);
            }
            sSIDLocationDao = this.dao;
        }
        return sSIDLocationDao;
    }
}
