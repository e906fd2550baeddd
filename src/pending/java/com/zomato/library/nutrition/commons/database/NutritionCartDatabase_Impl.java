package com.zomato.library.nutrition.commons.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.nutrition.cart.db.NutritionCartDao;
import app.nutrition.cart.db.NutritionCartEntryMarker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import n7.x.g;
import n7.x.j;
import n7.x.q.d;

/**
 * Room database implementation with a single table, NUTRITION_CART, keyed by variantId so each
 * variant is stored at most once.
 */
public final class NutritionCartDatabase_Impl extends NutritionCartDatabase {
  public volatile NutritionCartEntryMarker _cartDao;

  @Override
  public n7.z.a.c f(n7.x.b configuration) {
    // The open callback carries the schema version 2 and two identity hashes; changing the table
    // definition without updating them makes the open-time check fail.
    final j _openCallback = new j(configuration, new j.a(2) {
      @Override
      public void a(n7.z.a.b _db) {
        ((n7.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `NUTRITION_CART` (`variantId` INTEGER NOT NULL, `skuId` INTEGER NOT NULL, `postbackData` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `singleItemCost` REAL NOT NULL, `singleItemMrp` REAL, PRIMARY KEY(`variantId`))");
        n7.z.a.f.a frameworkDb = (n7.z.a.f.a) _db;
        frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the one passed to the callback, or later opens see a
        // schema mismatch.
        frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '824a6c21d01e85a991a478c8c1704b49')");
      }

      // Drops the cart table, so any stored cart rows are lost; registered callbacks are then told
      // about the destructive step.
      @Override
      public void b(n7.z.a.b _db) {
        ((n7.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `NUTRITION_CART`");
        final List<? extends RoomDatabase.b> _callbacks = NutritionCartDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b _callback : NutritionCartDatabase_Impl.this.h) {
            _callback.b();
          }
        }
      }

      @Override
      public void c(n7.z.a.b _db) {
        final List<? extends RoomDatabase.b> _callbacks = NutritionCartDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b _callback : NutritionCartDatabase_Impl.this.h) {
            _callback.a();
          }
        }
      }

      @Override
      public void d(n7.z.a.b _db) {
        // The opened handle is stored before the callbacks run, so callback code already sees a
        // usable database.
        NutritionCartDatabase_Impl.this.a_4 = _db;
        NutritionCartDatabase_Impl.this.i(_db);
        if (NutritionCartDatabase_Impl.this.h != null) {
          for (RoomDatabase.b _callback : NutritionCartDatabase_Impl.this.h) {
            _callback.c(_db);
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

      @Override
      public j.b g(n7.z.a.b _db) {
        // These column definitions must match the CREATE TABLE statement exactly, including the
        // nullability of singleItemMrp, or validation reports a mismatch.
        final HashMap<String, d.a> _columnsNUTRITIONCART = new HashMap<String, d.a>(6);
        _columnsNUTRITIONCART.put("variantId", new d.a("variantId", "INTEGER", true, 1, null, 1));
        _columnsNUTRITIONCART.put("skuId", new d.a("skuId", "INTEGER", true, 0, null, 1));
        _columnsNUTRITIONCART.put("postbackData", new d.a("postbackData", "TEXT", true, 0, null, 1));
        _columnsNUTRITIONCART.put("quantity", new d.a("quantity", "INTEGER", true, 0, null, 1));
        _columnsNUTRITIONCART.put("singleItemCost", new d.a("singleItemCost", "REAL", true, 0, null, 1));
        _columnsNUTRITIONCART.put("singleItemMrp", new d.a("singleItemMrp", "REAL", false, 0, null, 1));
        final HashSet<d.b> _foreignKeysNUTRITIONCART = new HashSet<d.b>(0);
        final HashSet<d.d_2> _indicesNUTRITIONCART = new HashSet<d.d_2>(0);
        final d _infoNUTRITIONCART = new d("NUTRITION_CART", _columnsNUTRITIONCART, _foreignKeysNUTRITIONCART, _indicesNUTRITIONCART);
        final d _existingNUTRITIONCART = d.a(_db, "NUTRITION_CART");
        // A mismatch between the expected and on-disk schema is reported with both descriptions
        // rather than thrown here.
        if (! _infoNUTRITIONCART.equals( _existingNUTRITIONCART)) {
          return new j.b(false, "NUTRITION_CART(com.zomato.library.nutrition.commons.database.NutritionCartDbEntry).\n"
                  + " Expected:\n" + _infoNUTRITIONCART + "\n"
                  + " Found:\n" + _existingNUTRITIONCART);
        }
        return new j.b(true, null);
      }
    }, "824a6c21d01e85a991a478c8c1704b49", "8576fd80f05dd20df8efcfcdd6193025");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before the helper is built; a null name is passed through
    // unchanged.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n7.z.a.c.b _sqliteConfig = new n7.z.a.c.b(_context, _name, _openCallback);
    final n7.z.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public g e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g(this, _shadowTablesMap, _viewTables, "NUTRITION_CART");
  }

  @Override
  public NutritionCartEntryMarker cartDao() {
    // Double-checked lazy creation: the volatile field lets the fast path skip locking, and the
    // second check under the lock prevents two DAO instances.
    if (_cartDao != null) {
      return _cartDao;
    } else {
      synchronized(this) {
        if(_cartDao == null) {
          _cartDao = new NutritionCartDao(this);
        }
        return _cartDao;
      }
    }
  }
}
