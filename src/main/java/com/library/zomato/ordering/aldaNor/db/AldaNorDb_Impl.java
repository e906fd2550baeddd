/*
 * Room database wiring for a single table, Z_STORIES. Room calls createOpenHelper to get a helper
 * whose delegate can create, drop and check that table, and can pass lifecycle events on to the
 * callbacks registered in mCallbacks. When the database opens, onOpen stores the handle and starts
 * the invalidation tracker, which watches only Z_STORIES. Before that callback runs, the tracker
 * has no connection. clearAllTables and getAldaNorDAO both work through this same database object,
 * and the DAO is built once and shared.
 */
package com.library.zomato.ordering.aldaNor.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.aldanor.db.AldaNorDaoImpl;
import app.aldanor.db.ZStoryDataSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AldaNorDb_Impl extends AldaNorDb {
    /**
     * Stays null until the first getAldaNorDAO call. Because the field is volatile, the write made
     * inside the synchronized block is seen by the read outside the lock.
     */
    public volatile ZStoryDataSource aldaNorDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables and no view-to-table links, so
        // "Z_STORIES" is the only table the tracker observes.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "Z_STORIES");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration dbConfig) {
        // The delegate is built for schema version 1. The first hash passed after it is the same
        // identity hash that createAllTables writes into room_master_table, and RoomOpenHelper
        // compares the two on later opens.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(dbConfig, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase supportDb) {
                // The columns and the primary key here must match what onValidateSchema expects,
                // or validation fails on the next open.
                supportDb.execSQL("CREATE TABLE IF NOT EXISTS `Z_STORIES` (`storyId` TEXT NOT NULL, `story` TEXT NOT NULL, `currentStoryIndex` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, PRIMARY KEY(`storyId`))");
                supportDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 holds the identity hash. INSERT OR REPLACE keeps a single row
                // even if this runs again.
                supportDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ed64cb10e13a4549bc05a4965726de2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportDb) {
                // This runs during a destructive migration. After the table is dropped, each
                // registered callback gets onDestructiveMigration with the same database.
                supportDb.execSQL("DROP TABLE IF EXISTS `Z_STORIES`");
                if (AldaNorDb_Impl.this.mCallbacks != null) {
                    int size = AldaNorDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AldaNorDb_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportDb);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportDb) {
                if (AldaNorDb_Impl.this.mCallbacks != null) {
                    int size = AldaNorDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AldaNorDb_Impl.this.mCallbacks.get(i).onCreate(supportDb);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportDb) {
                // The handle is stored and the tracker is set up before the user callbacks run, so
                // those callbacks already see a working tracker.
                AldaNorDb_Impl.this.mDatabase = supportDb;
                AldaNorDb_Impl.this.internalInitInvalidationTracker(supportDb);
                if (AldaNorDb_Impl.this.mCallbacks != null) {
                    int size = AldaNorDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AldaNorDb_Impl.this.mCallbacks.get(i).onOpen(supportDb);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportDb) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportDb) {
                // Any FTS sync triggers are removed before migration steps run. This table defines
                // none.
                DBUtil.dropFtsSyncTriggers(supportDb);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDb) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                // The fourth argument is the primary key position: 1 marks storyId as the only key
                // column, and 0 in the other columns means they are not part of the key.
                hashMap.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1, null, 1));
                hashMap.put("story", new TableInfo.Column("story", "TEXT", true, 0, null, 1));
                hashMap.put("currentStoryIndex", new TableInfo.Column("currentStoryIndex", "INTEGER", true, 0, null, 1));
                hashMap.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("Z_STORIES", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // This reads the table as it actually exists on disk. If there is any difference
                // in columns, types, nullability or key, the method returns an invalid result that
                // includes both the expected and the found descriptions.
                TableInfo existing = TableInfo.read(supportDb, "Z_STORIES");
                if (tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Z_STORIES(com.library.zomato.ordering.aldaNor.db.AldaNorEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
            }
        }, "3ed64cb10e13a4549bc05a4965726de2", "be0c76e09560dd0b8c24586a2e724906");
        Context context = dbConfig.context;
        String str = dbConfig.name;
        // Without a context no helper is built, and an IllegalArgumentException is thrown before
        // any file is touched.
        if (context != null) {
            return dbConfig.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelperCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Empties Z_STORIES in one transaction, then checkpoints the log and reclaims the space.
     */
    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Z_STORIES`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This sits in finally, so the FULL checkpoint that copies the write-ahead log into
            // the main file runs even when the DELETE threw.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ZStoryDataSource getAldaNorDAO() {
        ZStoryDataSource zStoryDataSource;
        // Fast path: once the DAO exists, no lock is taken.
        if (this.aldaNorDao != null) {
            return this.aldaNorDao;
        }
        // lazily create the DAO once, guarded by double-checked locking
        synchronized (this) {
            if (this.aldaNorDao == null) {
                this.aldaNorDao = new AldaNorDaoImpl(this);
            }
            zStoryDataSource = this.aldaNorDao;
        }
        return zStoryDataSource;
    }
}
