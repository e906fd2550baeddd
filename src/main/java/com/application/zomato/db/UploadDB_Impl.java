/*
 * Supplies the Room database for the UPLOADS table, where each row holds a user ID, timestamp,
 * integer type and an optional binary payload under an auto-incremented ID. createOpenHelper hands
 * Room a SQLite helper whose callback creates, drops and validates that table at schema version 3
 * and attaches the invalidation tracker on open. clearAllTables deletes all rows outside the main
 * thread, and uploadDao lazily creates one UploadDaoImpl tied to this database.
 */
package com.application.zomato.db;

import android.content.Context;

import app.drafts.storage.SyncMarker;
import app.drafts.storage.UploadDaoImpl;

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

public final class UploadDB_Impl extends UploadDB {
  /**
   * Set once under the lock in uploadDao; volatile makes the unlocked read there see a complete
   * object.
   */
  public volatile SyncMarker _uploadDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is compared with the file's stored version, so an older file is migrated or, where
    // allowed, dropped through dropAllTables; the hash pair at the end must match the value
    // written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite hand out IDs above the highest ever used, so an ID freed by
        // deleting a row is not given to a later upload.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UPLOADS` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserID` INTEGER NOT NULL, `Timestamp` INTEGER NOT NULL, `Type` INTEGER NOT NULL, `Bundle` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9227360593bd94aad1462f834a45808')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called for destructive migration; registered callbacks are told only after the table is
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `UPLOADS`");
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
        mDatabase = _db;
        UploadDB_Impl.this.internalInitInvalidationTracker(_db);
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
        final HashMap<String, TableInfo.Column> _columnsUPLOADS = new HashMap<String, TableInfo.Column>(5);
        // Primary-key position 1 for ID, and Bundle is the one nullable column, matching the
        // CREATE statement as the comparison below requires.
        _columnsUPLOADS.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        _columnsUPLOADS.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 0, null, 1));
        _columnsUPLOADS.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
        _columnsUPLOADS.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, 1));
        _columnsUPLOADS.put("Bundle", new TableInfo.Column("Bundle", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUPLOADS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUPLOADS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUPLOADS = new TableInfo("UPLOADS", _columnsUPLOADS, _foreignKeysUPLOADS, _indicesUPLOADS);
        final TableInfo _existingUPLOADS = TableInfo.read(_db, "UPLOADS");
        // A mismatch reports the expected and found layouts, so the resulting error shows what
        // differs.
        if (! _infoUPLOADS.equals(_existingUPLOADS)) {
          return new RoomOpenHelper.ValidationResult(false, "UPLOADS(com.application.zomato.db.UploadEntity).\n"
                  + " Expected:\n" + _infoUPLOADS + "\n"
                  + " Found:\n" + _existingUPLOADS);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b9227360593bd94aad1462f834a45808", "b3dabc89df01afc1d583f1de1b78b63d");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /** Deletes every row of `UPLOADS`. */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deleting rows does not reset the AUTOINCREMENT counter: if IDs 1 to 5 are cleared, the
      // next upload still gets 6.
      _db.execSQL("DELETE FROM `UPLOADS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint and VACUUM act on committed changes; VACUUM is
      // left out when an outer transaction is still open.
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UPLOADS");
  }

  @Override
  public SyncMarker uploadDao() {
    // Returns the cached DAO without locking; otherwise locks on the database and builds it only
    // if it is still null.
    if (_uploadDao != null) {
      return _uploadDao;
    } else {
      synchronized(this) {
        if(_uploadDao == null) {
          _uploadDao = new UploadDaoImpl(this);
        }
        return _uploadDao;
      }
    }
  }
}
