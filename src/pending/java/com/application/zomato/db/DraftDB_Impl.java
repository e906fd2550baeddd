package com.application.zomato.db;

import android.content.Context;

import app.drafts.storage.EmptyMarker;
import app.drafts.storage.RvItemData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import n7.x.g;
import n7.x.j;
import n7.x.q.d;

/**
 * Room database for drafts: one table, draft_table_v3, keyed by ID and REVIEW_TYPES together, so
 * the same ID may appear once per review type.
 */
public final class DraftDB_Impl extends DraftDB {
  public volatile EmptyMarker _draftDao;

  @Override
  public n7.z.a.c createOpenHelper(n7.x.b configuration) {
    // Schema version 1. The hash written to room_master_table in the create step must match the
    // first hash passed below, or opening fails the identity check.
    final j _openCallback = new j(configuration, new j.a(1) {
      @Override
      public void a(n7.z.a.b _db) {
        ((n7.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `draft_table_v3` (`ID` INTEGER NOT NULL, `REV_ID` INTEGER NOT NULL, `TIMESTAMP` INTEGER NOT NULL, `NAME` TEXT, `REVIEW_UUID` TEXT, `TEXT` TEXT, `RATING` REAL NOT NULL, `LOCALITY` TEXT, `COLOR` TEXT, `RESTAURANT_CITY_ID` INTEGER NOT NULL, `SELECTED_PHOTO` TEXT, `REVIEW_USER_TAGS` TEXT, `WITH_USER_TAGS` TEXT, `RES_THUMB_URL` TEXT, `AUTHOR_ID` INTEGER NOT NULL, `REVIEW_TAGS` TEXT, `REVIEW_TYPES` TEXT NOT NULL, PRIMARY KEY(`ID`, `REVIEW_TYPES`))");
        ((n7.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((n7.z.a.f.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b2822c39d6971f952ba226baa2b69a6')");
      }

      // Drops the draft table before the registered callbacks run, so every stored draft is lost
      // when this path is taken.
      @Override
      public void b(n7.z.a.b _db) {
        ((n7.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `draft_table_v3`");
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).b();
          }
        }
      }

      // Runs the registered callbacks' a() hook, in list order, with no schema work of its own.
      @Override
      public void c(n7.z.a.b _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).a();
          }
        }
      }

      // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
      // that queries through this database sees a ready instance.
      @Override
      public void d(n7.z.a.b _db) {
        mDatabase = _db;
        DraftDB_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(n7.z.a.b _db) {
      }

      // Delegates to n7.x.q.b.a with the open database, before the schema check in g.
      @Override
      public void f(n7.z.a.b _db) {
        n7.x.q.b.a(_db);
      }

      // Compares the live draft_table_v3 with the expected layout. Any difference in name, type,
      // NOT NULL flag or primary-key position makes the open fail with both layouts in the
      // message.
      @Override
      public j.b g(n7.z.a.b _db) {
        final HashMap<String, d.a> _columnsDraftTableV3 = new HashMap<String, d.a>(17);
        // The fourth argument is the position in the primary key: ID is 1 and REVIEW_TYPES is 2,
        // matching PRIMARY KEY(`ID`, `REVIEW_TYPES`). 0 means the column is not part of the key.
        _columnsDraftTableV3.put("ID", new d.a("ID", "INTEGER", true, 1, null, 1));
        _columnsDraftTableV3.put("REV_ID", new d.a("REV_ID", "INTEGER", true, 0, null, 1));
        _columnsDraftTableV3.put("TIMESTAMP", new d.a("TIMESTAMP", "INTEGER", true, 0, null, 1));
        _columnsDraftTableV3.put("NAME", new d.a("NAME", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("REVIEW_UUID", new d.a("REVIEW_UUID", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("TEXT", new d.a("TEXT", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("RATING", new d.a("RATING", "REAL", true, 0, null, 1));
        _columnsDraftTableV3.put("LOCALITY", new d.a("LOCALITY", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("COLOR", new d.a("COLOR", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("RESTAURANT_CITY_ID", new d.a("RESTAURANT_CITY_ID", "INTEGER", true, 0, null, 1));
        _columnsDraftTableV3.put("SELECTED_PHOTO", new d.a("SELECTED_PHOTO", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("REVIEW_USER_TAGS", new d.a("REVIEW_USER_TAGS", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("WITH_USER_TAGS", new d.a("WITH_USER_TAGS", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("RES_THUMB_URL", new d.a("RES_THUMB_URL", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("AUTHOR_ID", new d.a("AUTHOR_ID", "INTEGER", true, 0, null, 1));
        _columnsDraftTableV3.put("REVIEW_TAGS", new d.a("REVIEW_TAGS", "TEXT", false, 0, null, 1));
        _columnsDraftTableV3.put("REVIEW_TYPES", new d.a("REVIEW_TYPES", "TEXT", true, 2, null, 1));
        // No foreign keys or indices are expected, so an index added to the table by hand would
        // make the check fail.
        final HashSet<d.b> _foreignKeysDraftTableV3 = new HashSet<d.b>(0);
        final HashSet<d.d_2> _indicesDraftTableV3 = new HashSet<d.d_2>(0);
        final d _infoDraftTableV3 = new d("draft_table_v3", _columnsDraftTableV3, _foreignKeysDraftTableV3, _indicesDraftTableV3);
        final d _existingDraftTableV3 = d.a(_db, "draft_table_v3");
        if (! _infoDraftTableV3.equals(_existingDraftTableV3)) {
          return new j.b(false, "draft_table_v3(com.application.zomato.db.DraftEntity).\n"
                  + " Expected:\n" + _infoDraftTableV3 + "\n"
                  + " Found:\n" + _existingDraftTableV3);
        }
        return new j.b(true, null);
      }
    }, "8b2822c39d6971f952ba226baa2b69a6", "3d6fd4bf78378a299b7bafd90ce7de96");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Without a context no open helper can be built, so this fails early with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n7.z.a.c.b _sqliteConfig = new n7.z.a.c.b(_context, _name, _openCallback);
    final n7.z.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Only draft_table_v3 is tracked for changes. It has no shadow tables and no views.
   */
  @Override
  public g createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g(this, _shadowTablesMap, _viewTables, "draft_table_v3");
  }

  /**
   * Builds the DAO lazily with double-checked locking. The volatile field lets later callers skip
   * the lock, and at most one instance is created.
   */
  @Override
  public EmptyMarker draftDao() {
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
