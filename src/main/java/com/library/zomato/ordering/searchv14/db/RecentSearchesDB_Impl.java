/*
 * Room's implementation of the recent-searches database, which has one table, RECENTSEARCHES.
 * createOpenHelper wraps a delegate that creates, drops and checks that table and passes each
 * lifecycle event to the registered callbacks. createInvalidationTracker watches the same table,
 * clearAllTables empties it, and getRecentSearchesDao hands out one shared DAO. Room compares the
 * identity hash written into room_master_table with the hash given to RoomOpenHelper to decide
 * whether the stored schema matches this code.
 */
package com.library.zomato.ordering.searchv14.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import search.recent.data.RecentSearchDao;
import search.recent.data.RecentSearchDao2;

public final class RecentSearchesDB_Impl extends RecentSearchesDB {
    public static final int DEFAULT_VALUE;
    /**
     * Volatile so that the unlocked first read in getRecentSearchesDao sees a DAO that another
     * thread has fully built.
     */
    public volatile RecentSearchDao recentSearchesDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration dbConfig) {
        // The 1 given to the Delegate is the schema version, and the two hash strings after the
        // delegate are the identity hash and the legacy hash that RoomOpenHelper checks against
        // the stored database.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(dbConfig, new RoomOpenHelper.Delegate(1) {

            // Creates the schema and stores the identity hash.
            @Override
            public void createAllTables(SupportSQLiteDatabase supportDb) {
                // Every column except id is NOT NULL, and id is an AUTOINCREMENT primary key;
                // onValidateSchema expects exactly this shape.
                supportDb.execSQL("CREATE TABLE IF NOT EXISTS `RECENTSEARCHES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `Title` TEXT NOT NULL, `Deeplink` TEXT NOT NULL, `CityID` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `Timestamp` INTEGER NOT NULL, `PrefixIconCode` TEXT NOT NULL, `TrackingTableName` TEXT NOT NULL, `TrackingPayload` TEXT NOT NULL)");
                supportDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash; it must equal the first hash passed to
                // RoomOpenHelper, or Room will treat the stored schema as different on the next
                // open.
                supportDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34c3d321af5a7e626bbd07eaffdb3741')");
            }

            // Drops the table and notifies the registered callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportDb) {
                supportDb.execSQL("DROP TABLE IF EXISTS `RECENTSEARCHES`");
                RecentSearchesDB_Impl recentSearchesDB_Impl = RecentSearchesDB_Impl.this;
                int defaultValue = RecentSearchesDB_Impl.DEFAULT_VALUE;
                // mCallbacks is null when the builder had no callbacks added, so each notify loop
                // checks for null first.
                if (recentSearchesDB_Impl.mCallbacks != null) {
                    int size = recentSearchesDB_Impl.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks hear about the destructive migration only after the table has
                        // been dropped.
                        RecentSearchesDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportDb);
                    }
                }
            }

            // Notifies the registered callbacks that the database was created.
            @Override
            public void onCreate(SupportSQLiteDatabase supportDb) {
                RecentSearchesDB_Impl recentSearchesDB_Impl = RecentSearchesDB_Impl.this;
                int defaultValue = RecentSearchesDB_Impl.DEFAULT_VALUE;
                if (recentSearchesDB_Impl.mCallbacks != null) {
                    int size = recentSearchesDB_Impl.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RecentSearchesDB_Impl.this.mCallbacks.get(i).onCreate(supportDb);
                    }
                }
            }

            // Keeps the opened database and notifies the registered callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase supportDb) {
                RecentSearchesDB_Impl recentSearchesDB_Impl = RecentSearchesDB_Impl.this;
                int defaultValue = RecentSearchesDB_Impl.DEFAULT_VALUE;
                // The database is stored before internalInitInvalidationTracker runs so that work done during opening
                // sees the live handle.
                recentSearchesDB_Impl.mDatabase = supportDb;
                // Sets up the invalidation tracker on this connection so that observers of
                // RECENTSEARCHES are told when it is written.
                recentSearchesDB_Impl.internalInitInvalidationTracker(supportDb);
                RecentSearchesDB_Impl recentSearchesDB_Impl2 = RecentSearchesDB_Impl.this;
                List<RoomDatabase.Callback> list = recentSearchesDB_Impl2.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RecentSearchesDB_Impl.this.mCallbacks.get(i).onOpen(supportDb);
                    }
                }
            }

            // Runs before a migration.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportDb) {
                // Removes any full-text-search sync triggers before the migration runs.
                DBUtil.dropFtsSyncTriggers(supportDb);
            }

            // Runs after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportDb) {
            }

            // Checks the stored table against the expected schema.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDb) {
                // Each Column records name, type, whether it is not null, its place in the primary
                // key, its default and where it came from. Only id has primary-key place 1 with
                // not-null false, matching the CREATE statement; the capacity of 9 is one slot per
                // column.
                HashMap hashMap = new HashMap(9);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
                hashMap.put("Deeplink", new TableInfo.Column("Deeplink", "TEXT", true, 0, null, 1));
                hashMap.put("CityID", new TableInfo.Column("CityID", "INTEGER", true, 0, null, 1));
                hashMap.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 0, null, 1));
                hashMap.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("PrefixIconCode", new TableInfo.Column("PrefixIconCode", "TEXT", true, 0, null, 1));
                hashMap.put("TrackingTableName", new TableInfo.Column("TrackingTableName", "TEXT", true, 0, null, 1));
                hashMap.put("TrackingPayload", new TableInfo.Column("TrackingPayload", "TEXT", true, 0, null, 1));
                // The expected table has no foreign keys and no indices, so a stored table that
                // has either fails the check.
                TableInfo expected = new TableInfo("RECENTSEARCHES", hashMap, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(supportDb, "RECENTSEARCHES");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure message holds both the expected and the found table description, so
                // the mismatch shows up in the error Room raises.
                return new RoomOpenHelper.ValidationResult(false, "RECENTSEARCHES(com.library.zomato.ordering.searchv14.db.RecentSearches).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "34c3d321af5a7e626bbd07eaffdb3741", "e3f9253df7d704a36040716232794883");
        Context context = dbConfig.context;
        String str = dbConfig.name;
        // A context is needed to build the helper configuration; without one the method throws
        // rather than opening the database.
        if (context != null) {
            return dbConfig.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelperCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so RECENTSEARCHES is the only table tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "RECENTSEARCHES");
    }

    /**
     * Deletes every recent search in one transaction, then checkpoints the log and compacts the
     * file when no outer transaction is open.
     */
    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the delete and the VACUUM that follows block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `RECENTSEARCHES`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Sits in the finally block, so the checkpoint runs even when the delete fails. A FULL
            // checkpoint moves the write-ahead log into the main file before the file is
            // compacted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite can't VACUUM inside a transaction, so the step is skipped while a caller's
            // outer transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public RecentSearchDao getRecentSearchesDao() {
        RecentSearchDao recentSearchDao;
        // Double-checked locking: the first read skips the lock once the DAO exists, and the read
        // inside the lock makes sure two threads never build two DAOs.
        if (this.recentSearchesDao != null) {
            return this.recentSearchesDao;
        }
        synchronized (this) {
            if (this.recentSearchesDao == null) {
                this.recentSearchesDao = new RecentSearchDao2(this);
            }
            recentSearchDao = this.recentSearchesDao;
        }
        return recentSearchDao;
    }
}
