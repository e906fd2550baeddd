/*
 * Builds the SQLite open helper for a cart database whose only table, NUTRITION_CART, holds one
 * row per variantId, and hands out a single lazily built NutritionCartDao. The Room open callback
 * creates the table and a master table holding an identity hash. On open, it checks that the
 * stored table matches the expected columns, records the opened database and starts invalidation
 * tracking before any user callback runs. clearAllTables empties the table, then checkpoints and
 * compacts the file, while the invalidation tracker watches that one table so observers hear of
 * changes.
 */
package com.zomato.library.nutrition.commons.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.nutrition.cart.db.NutritionCartDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NutritionCartDatabase_Impl extends NutritionCartDatabase {
  /**
   * Volatile so the unlocked first read in cartDao sees a fully built DAO; it is written only
   * once, inside the lock.
   */
  public volatile NutritionCartDao _cartDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2; RoomOpenHelper compares the two hashes passed after
    // this delegate with the hash stored in room_master_table to decide whether the file matches
    // this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // variantId is the primary key, so a second row for the same variant conflicts rather than
        // adding a line; singleItemMrp is the only column allowed to be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NUTRITION_CART` (`variantId` INTEGER NOT NULL, `skuId` INTEGER NOT NULL, `postbackData` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `singleItemCost` REAL NOT NULL, `singleItemMrp` REAL, PRIMARY KEY(`variantId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one master row, so re-creating the tables overwrites the
        // stored hash instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '824a6c21d01e85a991a478c8c1704b49')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the cart table is dropped; the destructive-migration callbacks then run on the same
        // emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `NUTRITION_CART`");
        final List<? extends RoomDatabase.Callback> _callbacks = NutritionCartDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = NutritionCartDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before user callbacks run,
        // since both use the open database.
        NutritionCartDatabase_Impl.this.mDatabase = _db;
        NutritionCartDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (NutritionCartDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : NutritionCartDatabase_Impl.this.mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, not-null flag and primary-key position; variantId is
        // position 1 and every other column 0, matching PRIMARY KEY(variantId) in the create
        // statement.
        final HashMap<String, TableInfo.Column> _columnsNUTRITIONCART = new HashMap<String, TableInfo.Column>(6);
        _columnsNUTRITIONCART.put("variantId", new TableInfo.Column("variantId", "INTEGER", true, 1, null, 1));
        _columnsNUTRITIONCART.put("skuId", new TableInfo.Column("skuId", "INTEGER", true, 0, null, 1));
        _columnsNUTRITIONCART.put("postbackData", new TableInfo.Column("postbackData", "TEXT", true, 0, null, 1));
        _columnsNUTRITIONCART.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        _columnsNUTRITIONCART.put("singleItemCost", new TableInfo.Column("singleItemCost", "REAL", true, 0, null, 1));
        _columnsNUTRITIONCART.put("singleItemMrp", new TableInfo.Column("singleItemMrp", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNUTRITIONCART = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNUTRITIONCART = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNUTRITIONCART = new TableInfo("NUTRITION_CART", _columnsNUTRITIONCART, _foreignKeysNUTRITIONCART, _indicesNUTRITIONCART);
        // TableInfo.read describes the table as it really is in the file; equals compares columns,
        // foreign keys and indices. On any difference, a failed result carrying both descriptions
        // is returned, and the open fails.
        final TableInfo _existingNUTRITIONCART = TableInfo.read(_db, "NUTRITION_CART");
        if (! _infoNUTRITIONCART.equals( _existingNUTRITIONCART)) {
          return new RoomOpenHelper.ValidationResult(false, "NUTRITION_CART(com.zomato.library.nutrition.commons.database.NutritionCartDbEntry).\n"
                  + " Expected:\n" + _infoNUTRITIONCART + "\n"
                  + " Found:\n" + _existingNUTRITIONCART);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "824a6c21d01e85a991a478c8c1704b49", "8576fd80f05dd20df8efcfcdd6193025");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Only the context is required; a null name is passed on as is, which SupportSQLiteOpenHelper
    // treats as an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties NUTRITION_CART in one transaction, then checkpoints the log and reclaims the space.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NUTRITION_CART`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint runs after endTransaction so that write-ahead-log pages reach the main
      // file before VACUUM shrinks it. VACUUM cannot run inside a transaction, so it is skipped
      // when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so the only table that can be reported as changed is
    // NUTRITION_CART.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NUTRITION_CART");
  }

  @Override
  public NutritionCartDao cartDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // inside the lock stops two threads from each building one.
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
