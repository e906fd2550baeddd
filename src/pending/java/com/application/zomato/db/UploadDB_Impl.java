package com.application.zomato.db;

import android.content.Context;

import app.drafts.storage.SyncMarker;
import app.drafts.storage.UploadDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import n7.x.g;
import n7.x.j;
import n7.x.q.d;

/**
 * Room database for pending uploads, stored in the UPLOADS table.
 */
public final class UploadDB_Impl extends UploadDB {
  public volatile SyncMarker _uploadDao;

  @Override
  public n7.z.a.c createOpenHelper(n7.x.b configuration) {
    // Schema version 3. A database at an older version needs a migration or the destructive path
    // in b() before it matches. The create step writes the first hash passed below.
    final j _openCallback = new j(configuration, new j.a(3) {
      @Override
      public void a(n7.z.a.b _db) {
        ((n7.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `UPLOADS` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserID` INTEGER NOT NULL, `Timestamp` INTEGER NOT NULL, `Type` INTEGER NOT NULL, `Bundle` BLOB)");
        ((n7.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((n7.z.a.f.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9227360593bd94aad1462f834a45808')");
      }

      // Drops UPLOADS, and with it every queued upload, before the callbacks are told.
      @Override
      public void b(n7.z.a.b _db) {
        ((n7.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `UPLOADS`");
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).b();
          }
        }
      }

      @Override
      public void c(n7.z.a.b _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).a();
          }
        }
      }

      // The database reference and the tracker are set up before the callbacks, so callbacks may
      // use the database right away.
      @Override
      public void d(n7.z.a.b _db) {
        mDatabase = _db;
        UploadDB_Impl.this.internalInitInvalidationTracker(_db);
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

      @Override
      public void f(n7.z.a.b _db) {
        n7.x.q.b.a(_db);
      }

      // Only UPLOADS is checked. Bundle is the one nullable column, and ID is the sole key column
      // at position 1.
      @Override
      public j.b g(n7.z.a.b _db) {
        final HashMap<String, d.a> _columnsUPLOADS = new HashMap<String, d.a>(5);
        // ID is declared AUTOINCREMENT, which this check does not record; only its type, NOT NULL
        // flag and key position are compared.
        _columnsUPLOADS.put("ID", new d.a("ID", "INTEGER", true, 1, null, 1));
        _columnsUPLOADS.put("UserID", new d.a("UserID", "INTEGER", true, 0, null, 1));
        _columnsUPLOADS.put("Timestamp", new d.a("Timestamp", "INTEGER", true, 0, null, 1));
        _columnsUPLOADS.put("Type", new d.a("Type", "INTEGER", true, 0, null, 1));
        _columnsUPLOADS.put("Bundle", new d.a("Bundle", "BLOB", false, 0, null, 1));
        final HashSet<d.b> _foreignKeysUPLOADS = new HashSet<d.b>(0);
        final HashSet<d.d_2> _indicesUPLOADS = new HashSet<d.d_2>(0);
        final d _infoUPLOADS = new d("UPLOADS", _columnsUPLOADS, _foreignKeysUPLOADS, _indicesUPLOADS);
        final d _existingUPLOADS = d.a(_db, "UPLOADS");
        if (! _infoUPLOADS.equals(_existingUPLOADS)) {
          return new j.b(false, "UPLOADS(com.application.zomato.db.UploadEntity).\n"
                  + " Expected:\n" + _infoUPLOADS + "\n"
                  + " Found:\n" + _existingUPLOADS);
        }
        return new j.b(true, null);
      }
    }, "b9227360593bd94aad1462f834a45808", "b3dabc89df01afc1d583f1de1b78b63d");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context stops the open before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n7.z.a.c.b _sqliteConfig = new n7.z.a.c.b(_context, _name, _openCallback);
    final n7.z.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * UPLOADS is the only table that triggers invalidation.
   */
  @Override
  public g createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g(this, _shadowTablesMap, _viewTables, "UPLOADS");
  }

  /**
   * Lazy single DAO instance. The volatile read avoids locking once it is set.
   */
  @Override
  public SyncMarker uploadDao() {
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
