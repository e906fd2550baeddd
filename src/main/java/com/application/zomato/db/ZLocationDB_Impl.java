/*
 * Supplies the Room database for Z_RECENT_LOCATIONS, storing entries with an entity ID, a required
 * entity-type string, a timestamp and an optional binary payload. createOpenHelper returns a
 * SQLite helper whose callback creates the table at schema version 1 and drops it on destructive
 * migration. The same callback compares the live schema with the expected one and starts
 * invalidation tracking on open. clearAllTables wipes the table from a background thread, and
 * zLocationDAO lazily builds one RecentLocationDao over this database.
 */
package com.application.zomato.db;

import android.content.Context;

import app.drafts.storage.LocationRepository;
import app.drafts.storage.RecentLocationDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ZLocationDB_Impl extends ZLocationDB {
  /**
   * Holds the single DAO built by zLocationDAO; volatile pairs with the unlocked read there.
   */
  public volatile LocationRepository _zLocationDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the two hashes at the end are checked against the identity row in
    // room_master_table whenever an existing file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key column is spelled id in lowercase here and in the validation map below; the two
        // must match exactly, because column names are compared as map keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Z_RECENT_LOCATIONS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EntityId` INTEGER NOT NULL, `EntityType` TEXT NOT NULL, `Timestamp` INTEGER NOT NULL, `Bundle` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that opening the file checks against the constructor's
        // hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0dc7a2ef2617d2f57bacb2c390cae40a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Z_RECENT_LOCATIONS`");
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The tracker is initialised on this connection before user onOpen callbacks, which may
        // already read or observe the table.
        mDatabase = _db;
        ZLocationDB_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsZRecentLocations = new HashMap<String, TableInfo.Column>(5);
        _columnsZRecentLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsZRecentLocations.put("EntityId", new TableInfo.Column("EntityId", "INTEGER", true, 0, null, 1));
        // EntityType is NOT NULL, so SQLite rejects an insert with a null type, and the check
        // expects true here.
        _columnsZRecentLocations.put("EntityType", new TableInfo.Column("EntityType", "TEXT", true, 0, null, 1));
        _columnsZRecentLocations.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
        _columnsZRecentLocations.put("Bundle", new TableInfo.Column("Bundle", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZRecentLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZRecentLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZRecentLocations = new TableInfo("Z_RECENT_LOCATIONS", _columnsZRecentLocations, _foreignKeysZRecentLocations, _indicesZRecentLocations);
        final TableInfo _existingZRecentLocations = TableInfo.read(_db, "Z_RECENT_LOCATIONS");
        // A mismatch becomes an exception when the helper opens, naming ZRecentLocationEntity with
        // the expected and found tables.
        if (! _infoZRecentLocations.equals(_existingZRecentLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "Z_RECENT_LOCATIONS(com.application.zomato.db.ZRecentLocationEntity).\n"
                  + " Expected:\n" + _infoZRecentLocations + "\n"
                  + " Found:\n" + _existingZRecentLocations);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0dc7a2ef2617d2f57bacb2c390cae40a", "ff388b573076f5d0f4126f0b1f659f8f");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configuration's factory picks the concrete helper; the callback above drives create,
    // upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /** Deletes every stored recent location. */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Z_RECENT_LOCATIONS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint and VACUUM follow the commit; when clearAllTables runs inside a caller's
      // transaction, inTransaction stays true and VACUUM is skipped because SQLite forbids it
      // there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to Z_RECENT_LOCATIONS are the only changes this tracker reports.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Z_RECENT_LOCATIONS");
  }

  @Override
  public LocationRepository zLocationDAO() {
    // Unlocked fast path first; the null check repeated under the lock keeps a second thread from
    // replacing the instance another just created.
    if (_zLocationDAO != null) {
      return _zLocationDAO;
    } else {
      synchronized(this) {
        if(_zLocationDAO == null) {
          _zLocationDAO = new RecentLocationDao(this);
        }
        return _zLocationDAO;
      }
    }
  }
}
