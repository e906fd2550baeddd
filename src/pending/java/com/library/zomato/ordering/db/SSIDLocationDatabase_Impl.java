package com.library.zomato.ordering.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import f.a.a.a.cart.CartObserver;
import f.a.a.a.cart.SSIDLocationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import n7.x.g;
import n7.x.j;
import n7.x.q.d;

/**
 * Room database holding one table keyed by ssid. The DAO is created lazily and cached in a
 * volatile field, so each instance has one DAO.
 */
public final class SSIDLocationDatabase_Impl extends SSIDLocationDatabase {
    public volatile CartObserver dao;

    @Override
    public n7.z.a.c createOpenHelper(n7.x.b dbConfig) {
        // The 1 passed here is the schema version. Raising it without a migration makes the open
        // helper run the drop-and-recreate path below.
        j roomOpenHelper = new j(dbConfig, new j.a(1) {

            @Override
            public void a(n7.z.a.b supportSQLiteDatabase) {
                n7.z.a.f.a supportSQLiteDatabaseImpl = (n7.z.a.f.a) supportSQLiteDatabase;
                supportSQLiteDatabaseImpl.a.execSQL("CREATE TABLE IF NOT EXISTS `SSIDLocationTable` (`ssid` TEXT NOT NULL, `ZomatoLocation` TEXT, PRIMARY KEY(`ssid`))");
                supportSQLiteDatabaseImpl.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here must equal the first hash passed to the helper
                // below. Otherwise the stored schema is treated as not matching on open.
                supportSQLiteDatabaseImpl.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30cbbe6f8c88fa0269ece145e99fe94a')");
            }

            @Override
            public void b(n7.z.a.b supportSQLiteDatabase) {
                ((n7.z.a.f.a) supportSQLiteDatabase).a.execSQL("DROP TABLE IF EXISTS `SSIDLocationTable`");
                // After the table is dropped, every registered callback is notified in list order.
                // A null callback list is skipped.
                List<? extends RoomDatabase.Callback> list = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).b();
                    }
                }
            }

            @Override
            public void c(n7.z.a.b supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).a();
                    }
                }
            }

            @Override
            public void d(n7.z.a.b supportSQLiteDatabase) {
                // The database must be stored before the invalidation tracker is initialised, and
                // both before callbacks run, so callbacks see a ready database.
                SSIDLocationDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                SSIDLocationDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).c(supportSQLiteDatabase);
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
                HashMap hashMap = new HashMap(2);
                // The fields are name, type, not-null, primary-key position (1 means first key
                // column, 0 means not a key), default value and created-from. Any change must
                // match the CREATE TABLE statement exactly.
                hashMap.put("ssid", new d.a("ssid", "TEXT", true, 1, null, 1));
                hashMap.put("ZomatoLocation", new d.a("ZomatoLocation", "TEXT", false, 0, null, 1));
                d expected = new d("SSIDLocationTable", hashMap, new HashSet(0), new HashSet(0));
                d found = d.a(supportSQLiteDatabase, "SSIDLocationTable");
                // On a mismatch the helper gets a failing result whose message carries both
                // schemas, so the difference can be read in the error.
                if (expected.equals(found)) {
                    return new j.b(true, null);
                }
                return new j.b(false, "SSIDLocationTable(com.library.zomato.ordering.db.SSIDLocationEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "30cbbe6f8c88fa0269ece145e99fe94a", "95a507b5b032552e9ea1c5002a73519c");
        Context context = dbConfig.b;
        String str = dbConfig.c;
        // A null context in the configuration is rejected before any open helper is built.
        if (context != null) {
            return dbConfig.a.a(new n7.z.a.c.b(context, str, roomOpenHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public g createInvalidationTracker() {
        return new g(this, new HashMap(0), new HashMap(0), "SSIDLocationTable");
    }

    @Override
    public CartObserver ssidLocationDao() {
        CartObserver sSIDLocationDao;
        // This is double-checked locking. The volatile field makes the unsynchronised first read
        // see a fully built DAO, and the second check inside the lock stops two threads from each
        // creating one.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new SSIDLocationDao_Impl(this);
            }
            sSIDLocationDao = this.dao;
        }
        return sSIDLocationDao;
    }
}
