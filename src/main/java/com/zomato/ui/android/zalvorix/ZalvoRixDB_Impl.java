/*
 * Builds the SQLite database behind ZalvoRixDB through Room. It has one table,
 * table_zalvorix_cooldown, with one row per zalvorix_id holding timestamps, counts and a session
 * id. createOpenHelper wraps a version-1 delegate that creates, drops and checks that table and
 * passes lifecycle events to the registered callbacks. createInvalidationTracker watches the same
 * table and clearAllTables empties it. zalvoRixDao builds one CooldownDao on first use and returns
 * that same object on every later call.
 */
package com.zomato.ui.android.zalvorix;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.zalvorix.ZalvoRixCooldownDao;
import app.zalvorix.CooldownDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database for the zalvorix cooldown table; the schema text, the identity hash and the
 * validation in onValidateSchema must all agree or Room rejects the stored file on open.
 */
public final class ZalvoRixDB_Impl extends ZalvoRixDB {
   /**
    * Volatile so the unlocked first read in zalvoRixDao sees a fully built DAO published by another
    * thread.
    */
   public volatile ZalvoRixCooldownDao cooldownDao;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The 1 given to the delegate is the schema version. The first hash string passed after the
      // delegate must equal the value that createAllTables writes into room_master_table.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // IF NOT EXISTS lets this run against a file that already has the table, and the
            // primary key keeps one row per zalvorix_id.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `table_zalvorix_cooldown` (`zalvorix_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`zalvorix_id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single master row, so writing the hash again overwrites it
            // instead of adding a duplicate.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd987cee4ae8e5e050b9d045fabb95b02')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only the cooldown table is dropped, and the callbacks hear of the destructive
            // migration after the drop, with the same database handle.
            _db.execSQL("DROP TABLE IF EXISTS `table_zalvorix_cooldown`");
            if (mCallbacks != null) {
               int _size = mCallbacks.size();
               for (int _i = 0; _i < _size; ++_i) {
                  mCallbacks.get(_i).onDestructiveMigration(_db);
               }
            }
         }

         @Override
         public void onCreate(SupportSQLiteDatabase _db) {
            // A null mCallbacks means none were registered, and the loop is skipped.
            if (mCallbacks != null) {
               int _size = mCallbacks.size();
               for (int _i = 0; _i < _size; ++_i) {
                  mCallbacks.get(_i).onCreate(_db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // The database reference is stored before the tracker and the callbacks run, so
            // anything they call can already reach it.
            mDatabase = _db;
            ZalvoRixDB_Impl.this.internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
               int _size = mCallbacks.size();
               for (int _i = 0; _i < _size; ++_i) {
                  mCallbacks.get(_i).onOpen(_db);
               }
            }
         }

         // Runs before validation; drops the FTS sync triggers ahead of the schema check.
         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         // Validates the on-disk table against the expected shape: six non-null columns,
         // zalvorix_id as the only primary key, no foreign keys or indices.
         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap<String, TableInfo.Column> _columnsTable_zalvorix_cooldown = new HashMap<String, TableInfo.Column>(6);
            // The fourth argument is the column's place in the primary key: 1 here and 0 on the
            // five columns below. The TEXT and INTEGER type strings must match the CREATE
            // statement or the comparison fails.
            _columnsTable_zalvorix_cooldown.put("zalvorix_id", new TableInfo.Column("zalvorix_id", "TEXT", true, 1, null, 1));
            _columnsTable_zalvorix_cooldown.put("imp_timestamp", new TableInfo.Column("imp_timestamp", "INTEGER", true, 0, null, 1));
            _columnsTable_zalvorix_cooldown.put("tap_timestamp", new TableInfo.Column("tap_timestamp", "INTEGER", true, 0, null, 1));
            _columnsTable_zalvorix_cooldown.put("imp_count", new TableInfo.Column("imp_count", "INTEGER", true, 0, null, 1));
            _columnsTable_zalvorix_cooldown.put("tap_count", new TableInfo.Column("tap_count", "INTEGER", true, 0, null, 1));
            _columnsTable_zalvorix_cooldown.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysTable_zalvorix_cooldown = new HashSet<TableInfo.ForeignKey>(0);
            HashSet<TableInfo.Index> _indicesTable_zalvorix_cooldown = new HashSet<TableInfo.Index>(0);
            TableInfo _infoTable_zalvorix_cooldown = new TableInfo("table_zalvorix_cooldown", _columnsTable_zalvorix_cooldown, _foreignKeysTable_zalvorix_cooldown, _indicesTable_zalvorix_cooldown);
            // Reads the columns, foreign keys and indices the open file actually has. equals
            // compares them with the expected shape, and on a mismatch the message prints both.
            TableInfo _existingTable_zalvorix_cooldown = TableInfo.read(_db, "table_zalvorix_cooldown");
            if (!_infoTable_zalvorix_cooldown.equals(_existingTable_zalvorix_cooldown)) {
               return new RoomOpenHelper.ValidationResult(false, "table_zalvorix_cooldown(com.zomato.ui.android.zalvorix.ZalvoRixCoolDownEntity).\n Expected:\n" + _infoTable_zalvorix_cooldown + "\n" + " Found:\n" + _existingTable_zalvorix_cooldown);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }

      }, "d987cee4ae8e5e050b9d045fabb95b02", "f6b0380038394866341fdc222b385575");
      // The context is checked before any helper is built, so a configuration without one fails at
      // once with IllegalArgumentException.
      final Context _context = config.context;
      if (_context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      // The helper comes from the factory held in the configuration, under the configured name,
      // with the callback above driving create and open.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // Both maps are empty because the schema declares no FTS shadow tables and no views.
      HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // Lists table_zalvorix_cooldown as the only observed table, so only writes to it notify
      // observers.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_zalvorix_cooldown");
   }

   /** Deletes every row of `table_zalvorix_cooldown`. */
   @Override
   public void clearAllTables() {
      // Rejects calls made on the main thread, since the delete, checkpoint and vacuum below do
      // disk work synchronously.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `table_zalvorix_cooldown`");
         super.setTransactionSuccessful();
      } finally {
         // endTransaction sits in finally so the transaction closes even if the delete throws; if
         // setTransactionSuccessful was not reached, the delete is rolled back.
         super.endTransaction();
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer
         // transaction is still open on this connection.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public ZalvoRixCooldownDao zalvoRixDao() {
      if (this.cooldownDao != null) {
         return this.cooldownDao;
      }
      // A second null check under the lock stops two threads that both saw null from building two
      // CooldownDao objects; the thread that comes later returns the first one.
      synchronized (this) {
         if (this.cooldownDao == null) {
            this.cooldownDao = new CooldownDao(this);
         }
         return this.cooldownDao;
      }
   }
}
