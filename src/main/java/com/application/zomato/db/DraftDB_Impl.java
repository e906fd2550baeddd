/*
 * Supplies the Room database behind the draft_table_v3 table, with one row per draft holding text,
 * rating, tags and restaurant fields. Room calls createOpenHelper, and the callback built there
 * creates the table on first open and drops it on destructive migration. The same callback checks
 * the on-disk schema against the expected one and hooks up the invalidation tracker when the file
 * opens. clearAllTables empties the table off the main thread, and draftDao lazily builds a single
 * RvItemData bound to this database.
 */
package com.application.zomato.db;

import android.content.Context;

import app.drafts.storage.EmptyMarker;
import app.drafts.storage.RvItemData;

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

public final class DraftDB_Impl extends DraftDB {
  /**
   * Cached DAO; volatile so a thread that sees it non-null outside the lock in draftDao also sees
   * a fully built object.
   */
  public volatile EmptyMarker _draftDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. The first hash given at the end, or the second as a fallback, must
    // equal the one stored in room_master_table, otherwise opening an existing file throws instead
    // of reading it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is the pair (ID, REVIEW_TYPES), so one ID can hold one row per review-type
        // string: ID 7 with types a and b makes two rows, while a second row with 7 and a collides
        // with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_table_v3` (`ID` INTEGER NOT NULL, `REV_ID` INTEGER NOT NULL, `TIMESTAMP` INTEGER NOT NULL, `NAME` TEXT, `REVIEW_UUID` TEXT, `TEXT` TEXT, `RATING` REAL NOT NULL, `LOCALITY` TEXT, `COLOR` TEXT, `RESTAURANT_CITY_ID` INTEGER NOT NULL, `SELECTED_PHOTO` TEXT, `REVIEW_USER_TAGS` TEXT, `WITH_USER_TAGS` TEXT, `RES_THUMB_URL` TEXT, `AUTHOR_ID` INTEGER NOT NULL, `REVIEW_TAGS` TEXT, `REVIEW_TYPES` TEXT NOT NULL, PRIMARY KEY(`ID`, `REVIEW_TYPES`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b2822c39d6971f952ba226baa2b69a6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `draft_table_v3`");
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
        // The database is stored and the tracker attached before user callbacks run, so a callback
        // that queries or observes the table finds both ready.
        mDatabase = _db;
        DraftDB_Impl.this.internalInitInvalidationTracker(_db);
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

      // Drops the FTS sync triggers of the open database, before the schema check.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDraftTableV3 = new HashMap<String, TableInfo.Column>(17);
        // Column arguments are name, declared type, NOT NULL flag and primary-key position (0 when
        // not in the key); ID is first in the key, matching PRIMARY KEY(ID, REVIEW_TYPES).
        _columnsDraftTableV3.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        _columnsDraftTableV3.put("REV_ID", new TableInfo.Column("REV_ID", "INTEGER", true, 0, null, 1));
        _columnsDraftTableV3.put("TIMESTAMP", new TableInfo.Column("TIMESTAMP", "INTEGER", true, 0, null, 1));
        _columnsDraftTableV3.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("REVIEW_UUID", new TableInfo.Column("REVIEW_UUID", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("TEXT", new TableInfo.Column("TEXT", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("RATING", new TableInfo.Column("RATING", "REAL", true, 0, null, 1));
        _columnsDraftTableV3.put("LOCALITY", new TableInfo.Column("LOCALITY", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("COLOR", new TableInfo.Column("COLOR", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("RESTAURANT_CITY_ID", new TableInfo.Column("RESTAURANT_CITY_ID", "INTEGER", true, 0, null, 1));
        _columnsDraftTableV3.put("SELECTED_PHOTO", new TableInfo.Column("SELECTED_PHOTO", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("REVIEW_USER_TAGS", new TableInfo.Column("REVIEW_USER_TAGS", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("WITH_USER_TAGS", new TableInfo.Column("WITH_USER_TAGS", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("RES_THUMB_URL", new TableInfo.Column("RES_THUMB_URL", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("AUTHOR_ID", new TableInfo.Column("AUTHOR_ID", "INTEGER", true, 0, null, 1));
        _columnsDraftTableV3.put("REVIEW_TAGS", new TableInfo.Column("REVIEW_TAGS", "TEXT", false, 0, null, 1));
        // Position 2 mirrors REVIEW_TYPES being second in the key; reordering the key in the
        // CREATE statement alone makes validation fail.
        _columnsDraftTableV3.put("REVIEW_TYPES", new TableInfo.Column("REVIEW_TYPES", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTableV3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftTableV3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTableV3 = new TableInfo("draft_table_v3", _columnsDraftTableV3, _foreignKeysDraftTableV3, _indicesDraftTableV3);
        final TableInfo _existingDraftTableV3 = TableInfo.read(_db, "draft_table_v3");
        // A difference in columns, types, nullability or key positions yields an invalid result
        // carrying both descriptions, which RoomOpenHelper turns into an exception.
        if (! _infoDraftTableV3.equals(_existingDraftTableV3)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_table_v3(com.application.zomato.db.DraftEntity).\n"
                  + " Expected:\n" + _infoDraftTableV3 + "\n"
                  + " Found:\n" + _existingDraftTableV3);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8b2822c39d6971f952ba226baa2b69a6", "3d6fd4bf78378a299b7bafd90ce7de96");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null name gives an in-memory database, but a null context cannot build the SQLite
    // configuration.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /** Deletes every row of `draft_table_v3`. */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `draft_table_v3`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // With the transaction closed, a full WAL checkpoint writes pages back into the main file;
      // VACUUM is skipped while a caller's outer transaction is still open, since SQLite rejects
      // VACUUM inside a transaction.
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
    // No FTS shadow tables or views exist, so the tracker watches draft_table_v3 alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "draft_table_v3");
  }

  @Override
  public EmptyMarker draftDao() {
    // Fast path without locking; the second null check inside the lock stops two racing threads
    // from each building a DAO.
    if (_draftDao != null) {
      return _draftDao;
    } else {
      synchronized(this) {
        if(_draftDao == null) {
          _draftDao = new RvItemData(this);
        }
        return _draftDao;
      }
    }
  }
}
