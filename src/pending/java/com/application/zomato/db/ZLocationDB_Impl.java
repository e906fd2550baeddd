package com.application.zomato.db;

import android.content.Context;

import app.drafts.storage.LocationRepository;
import app.drafts.storage.RecentLocationDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import n7.x.g;
import n7.x.j;
import n7.x.q.d;

/**
 * Room database for the recent locations list, stored in Z_RECENT_LOCATIONS.
 */
public final class ZLocationDB_Impl extends ZLocationDB {
  public volatile LocationRepository _zLocationDAO;

  @Override
  public n7.z.a.c createOpenHelper(n7.x.b configuration) {
    // Schema version 1. The hash in the create step must equal the first hash passed below, or the
    // identity check on open rejects the file.
    final j _openCallback = new j(configuration, new j.a(1) {
      @Override
      public void a(n7.z.a.b _db) {
        ((n7.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `Z_RECENT_LOCATIONS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EntityId` INTEGER NOT NULL, `EntityType` TEXT NOT NULL, `Timestamp` INTEGER NOT NULL, `Bundle` BLOB)");
        ((n7.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((n7.z.a.f.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0dc7a2ef2617d2f57bacb2c390cae40a')");
      }

      // Drops Z_RECENT_LOCATIONS, so every recent-location row is lost, then notifies callbacks in
      // list order.
      @Override
      public void b(n7.z.a.b _db) {
        ((n7.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `Z_RECENT_LOCATIONS`");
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

      // The database and tracker are ready before the callbacks run, so any query they make sees a
      // fully opened database.
      @Override
      public void d(n7.z.a.b _db) {
        mDatabase = _db;
        ZLocationDB_Impl.this.internalInitInvalidationTracker(_db);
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

      // Validates Z_RECENT_LOCATIONS. EntityType is TEXT NOT NULL here, unlike the nullable
      // Bundle. A mismatch fails the open and reports both layouts.
      @Override
      public j.b g(n7.z.a.b _db) {
        final HashMap<String, d.a> _columnsZRecentLocations = new HashMap<String, d.a>(5);
        // Key column names are case-sensitive map keys here: lowercase "id", unlike the "ID" in
        // the other tables.
        _columnsZRecentLocations.put("id", new d.a("id", "INTEGER", true, 1, null, 1));
        _columnsZRecentLocations.put("EntityId", new d.a("EntityId", "INTEGER", true, 0, null, 1));
        _columnsZRecentLocations.put("EntityType", new d.a("EntityType", "TEXT", true, 0, null, 1));
        _columnsZRecentLocations.put("Timestamp", new d.a("Timestamp", "INTEGER", true, 0, null, 1));
        _columnsZRecentLocations.put("Bundle", new d.a("Bundle", "BLOB", false, 0, null, 1));
        final HashSet<d.b> _foreignKeysZRecentLocations = new HashSet<d.b>(0);
        final HashSet<d.d_2> _indicesZRecentLocations = new HashSet<d.d_2>(0);
        final d _infoZRecentLocations = new d("Z_RECENT_LOCATIONS", _columnsZRecentLocations, _foreignKeysZRecentLocations, _indicesZRecentLocations);
        final d _existingZRecentLocations = d.a(_db, "Z_RECENT_LOCATIONS");
        if (! _infoZRecentLocations.equals(_existingZRecentLocations)) {
          return new j.b(false, "Z_RECENT_LOCATIONS(com.application.zomato.db.ZRecentLocationEntity).\n"
                  + " Expected:\n" + _infoZRecentLocations + "\n"
                  + " Found:\n" + _existingZRecentLocations);
        }
        return new j.b(true, null);
      }
    }, "0dc7a2ef2617d2f57bacb2c390cae40a", "ff388b573076f5d0f4126f0b1f659f8f");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before the open callback can ever run.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n7.z.a.c.b _sqliteConfig = new n7.z.a.c.b(_context, _name, _openCallback);
    final n7.z.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Change notifications cover Z_RECENT_LOCATIONS only. No shadow tables or views are involved.
   */
  @Override
  public g createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g(this, _shadowTablesMap, _viewTables, "Z_RECENT_LOCATIONS");
  }

  /**
   * Creates RecentLocationDao once, under the instance lock. Later calls return the cached
   * volatile field without locking.
   */
  @Override
  public LocationRepository zLocationDAO() {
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
