package com.library.zomato.ordering.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import f.a.a.a.cart.CartSource;
import f.a.a.a.cart.SavedCartDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import n7.x.g;
import n7.x.j;
import n7.x.q.d;

/**
 * Room database for the single SAVEDCART table. Rows are keyed by resId, so each restaurant has at
 * most one saved cart.
 */
public final class SavedCartDB_Impl extends SavedCartDB {
    public volatile CartSource dao;

    @Override
    public n7.z.a.c createOpenHelper(n7.x.b dbConfig) {
        // The schema is at version 2. A version mismatch without a matching migration ends in the
        // drop path below, which deletes all saved carts.
        j roomOpenHelper = new j(dbConfig, new j.a(2) {

            @Override
            public void a(n7.z.a.b supportSQLiteDatabase) {
                n7.z.a.f.a supportSQLiteDatabaseImpl = (n7.z.a.f.a) supportSQLiteDatabase;
                // Columns declared INTEGER NOT NULL (the timestamp, flags and resId) cannot hold
                // null. TEXT columns may be null. The schema check below expects exactly these
                // fifteen columns.
                supportSQLiteDatabaseImpl.a.execSQL("CREATE TABLE IF NOT EXISTS `SAVEDCART` (`order` TEXT, `userAddress` TEXT, `TimeStamp` INTEGER NOT NULL, `orderType` TEXT, `isPickup` INTEGER NOT NULL, `isDefaultTipTracked` INTEGER NOT NULL, `resId` INTEGER NOT NULL, `resName` TEXT, `resAddress` TEXT, `resThumbImage` TEXT, `isAutoZCreditTracked` INTEGER NOT NULL, `porItemsAdded` INTEGER NOT NULL, `shouldShowSavedCart` INTEGER NOT NULL, `goldState` TEXT, `defaultMaxSaveCartTime` INTEGER NOT NULL, PRIMARY KEY(`resId`))");
                supportSQLiteDatabaseImpl.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must match the first hash argument given to the helper below, or the
                // open-time identity check fails.
                supportSQLiteDatabaseImpl.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fec6f41276a189061160e6323fe0278c')");
            }

            @Override
            public void b(n7.z.a.b supportSQLiteDatabase) {
                ((n7.z.a.f.a) supportSQLiteDatabase).a.execSQL("DROP TABLE IF EXISTS `SAVEDCART`");
                // Callbacks are told about the destructive drop after the table is gone. A null
                // callback list is skipped.
                List<? extends RoomDatabase.Callback> list = SavedCartDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).b();
                    }
                }
            }

            @Override
            public void c(n7.z.a.b supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = SavedCartDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).a();
                    }
                }
            }

            @Override
            public void d(n7.z.a.b supportSQLiteDatabase) {
                // The database is stored and invalidation tracking is started before callbacks
                // run, so callbacks can query through this instance.
                SavedCartDB_Impl.this.mDatabase = supportSQLiteDatabase;
                SavedCartDB_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = SavedCartDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).c(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void e(n7.z.a.b supportSQLiteDatabase) {
            }

            @Override
            public void f(n7.z.a.b supportSQLiteDatabase) {
                n7.x.q.b.a(supportSQLiteDatabase);
            }

            // Compares the table found on disk with the expected schema.
            @Override
            public j.b g(n7.z.a.b supportSQLiteDatabase) {
                // The capacity of 15 matches the fifteen columns. Each entry must mirror the
                // CREATE TABLE statement in name, type, nullability and primary-key position, or
                // validation fails.
                HashMap hashMap = new HashMap(15);
                hashMap.put("order", new d.a("order", "TEXT", false, 0, null, 1));
                hashMap.put("userAddress", new d.a("userAddress", "TEXT", false, 0, null, 1));
                hashMap.put("TimeStamp", new d.a("TimeStamp", "INTEGER", true, 0, null, 1));
                hashMap.put("orderType", new d.a("orderType", "TEXT", false, 0, null, 1));
                hashMap.put("isPickup", new d.a("isPickup", "INTEGER", true, 0, null, 1));
                hashMap.put("isDefaultTipTracked", new d.a("isDefaultTipTracked", "INTEGER", true, 0, null, 1));
                // resId is the only column with primary-key position 1, which matches PRIMARY
                // KEY(resId).
                hashMap.put("resId", new d.a("resId", "INTEGER", true, 1, null, 1));
                hashMap.put("resName", new d.a("resName", "TEXT", false, 0, null, 1));
                hashMap.put("resAddress", new d.a("resAddress", "TEXT", false, 0, null, 1));
                hashMap.put("resThumbImage", new d.a("resThumbImage", "TEXT", false, 0, null, 1));
                hashMap.put("isAutoZCreditTracked", new d.a("isAutoZCreditTracked", "INTEGER", true, 0, null, 1));
                hashMap.put("porItemsAdded", new d.a("porItemsAdded", "INTEGER", true, 0, null, 1));
                hashMap.put("shouldShowSavedCart", new d.a("shouldShowSavedCart", "INTEGER", true, 0, null, 1));
                hashMap.put("goldState", new d.a("goldState", "TEXT", false, 0, null, 1));
                hashMap.put("defaultMaxSaveCartTime", new d.a("defaultMaxSaveCartTime", "INTEGER", true, 0, null, 1));
                d expected = new d("SAVEDCART", hashMap, new HashSet(0), new HashSet(0));
                d found = d.a(supportSQLiteDatabase, "SAVEDCART");
                // Any column difference causes a failing result that carries both the expected and
                // found schemas for diagnosis.
                if (expected.equals(found)) {
                    return new j.b(true, null);
                }
                return new j.b(false, "SAVEDCART(com.library.zomato.ordering.db.SavedCartEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "fec6f41276a189061160e6323fe0278c", "5b1d829997a34e3c7ae34f0ad06e20c3");
        Context context = dbConfig.b;
        String str = dbConfig.c;
        if (context != null) {
            return dbConfig.a.a(new n7.z.a.c.b(context, str, roomOpenHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public CartSource savedCartDao() {
        CartSource savedCartDao;
        // This is double-checked locking on the instance. The volatile field allows a lock-free
        // fast path once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new SavedCartDao_Impl(this);
            }
            savedCartDao = this.dao;
        }
        return savedCartDao;
    }

    @Override
    public g createInvalidationTracker() {
        return new g(this, new HashMap(0), new HashMap(0), "SAVEDCART");
    }
}
