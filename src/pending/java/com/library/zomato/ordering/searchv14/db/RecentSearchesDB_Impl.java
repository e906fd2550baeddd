package com.library.zomato.ordering.searchv14.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import n7.x.g;
import n7.x.j;
import n7.x.q.d;

import search.recent.data.RecentSearchDao;
import search.recent.data.RecentSearchDao2;

public final class RecentSearchesDB_Impl extends RecentSearchesDB {
    public static final int DEFAULT_VALUE;
    public volatile RecentSearchDao recentSearchesDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public n7.z.a.c f(n7.x.b dbConfig) {
        j openHelperCallback = new j(dbConfig, new j.a(1) {

            // Creates the schema and stores the identity hash.
            @Override
            public void a(n7.z.a.b supportDb) {
                ((n7.z.a.f.a) supportDb).a.execSQL("CREATE TABLE IF NOT EXISTS `RECENTSEARCHES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `Title` TEXT NOT NULL, `Deeplink` TEXT NOT NULL, `CityID` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `Timestamp` INTEGER NOT NULL, `PrefixIconCode` TEXT NOT NULL, `TrackingTableName` TEXT NOT NULL, `TrackingPayload` TEXT NOT NULL)");
                n7.z.a.f.a supportDbImpl = (n7.z.a.f.a) supportDb;
                supportDbImpl.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here must match the one passed to the callback
                // constructor; a mismatch makes the opened database fail validation.
                supportDbImpl.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34c3d321af5a7e626bbd07eaffdb3741')");
            }

            // Drops the table and notifies the registered callbacks.
            @Override
            public void b(n7.z.a.b supportDb) {
                ((n7.z.a.f.a) supportDb).a.execSQL("DROP TABLE IF EXISTS `RECENTSEARCHES`");
                RecentSearchesDB_Impl recentSearchesDB_Impl = RecentSearchesDB_Impl.this;
                int defaultValue = RecentSearchesDB_Impl.DEFAULT_VALUE;
                if (recentSearchesDB_Impl.h != null) {
                    int size = recentSearchesDB_Impl.h.size();
                    for (int i = 0; i < size; i++) {
                        RecentSearchesDB_Impl.this.h.get(i).b();
                    }
                }
            }

            // Notifies the registered callbacks that the database was created.
            @Override
            public void c(n7.z.a.b supportDb) {
                RecentSearchesDB_Impl recentSearchesDB_Impl = RecentSearchesDB_Impl.this;
                int defaultValue = RecentSearchesDB_Impl.DEFAULT_VALUE;
                if (recentSearchesDB_Impl.h != null) {
                    int size = recentSearchesDB_Impl.h.size();
                    for (int i = 0; i < size; i++) {
                        RecentSearchesDB_Impl.this.h.get(i).a();
                    }
                }
            }

            // Keeps the opened database and notifies the registered callbacks.
            @Override
            public void d(n7.z.a.b supportDb) {
                RecentSearchesDB_Impl recentSearchesDB_Impl = RecentSearchesDB_Impl.this;
                int defaultValue = RecentSearchesDB_Impl.DEFAULT_VALUE;
                // The database is stored before i(supportDb) runs so that work done during opening
                // sees the live handle.
                recentSearchesDB_Impl.a_4 = supportDb;
                recentSearchesDB_Impl.i(supportDb);
                RecentSearchesDB_Impl recentSearchesDB_Impl2 = RecentSearchesDB_Impl.this;
                List<RoomDatabase.b> list = recentSearchesDB_Impl2.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RecentSearchesDB_Impl.this.h.get(i).c(supportDb);
                    }
                }
            }

            // Runs before a migration.
            @Override
            public void f(n7.z.a.b supportDb) {
                // Version 1 with no migrations, so this hook only runs the library's pre-migration
                // step.
                n7.x.q.b.a(supportDb);
            }

            // Runs after a migration.
            @Override
            public void e(n7.z.a.b supportDb) {
            }

            // Checks the stored table against the expected schema.
            @Override
            public j.b g(n7.z.a.b supportDb) {
                // Nine entries, one per column in the CREATE statement; only id has primary-key
                // position 1 and is nullable, the rest are NOT NULL.
                HashMap hashMap = new HashMap(9);
                hashMap.put("id", new d.a("id", "INTEGER", false, 1, null, 1));
                hashMap.put("Title", new d.a("Title", "TEXT", true, 0, null, 1));
                hashMap.put("Deeplink", new d.a("Deeplink", "TEXT", true, 0, null, 1));
                hashMap.put("CityID", new d.a("CityID", "INTEGER", true, 0, null, 1));
                hashMap.put("UserID", new d.a("UserID", "INTEGER", true, 0, null, 1));
                hashMap.put("Timestamp", new d.a("Timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("PrefixIconCode", new d.a("PrefixIconCode", "TEXT", true, 0, null, 1));
                hashMap.put("TrackingTableName", new d.a("TrackingTableName", "TEXT", true, 0, null, 1));
                hashMap.put("TrackingPayload", new d.a("TrackingPayload", "TEXT", true, 0, null, 1));
                d expected = new d("RECENTSEARCHES", hashMap, new HashSet(0), new HashSet(0));
                d found = d.a(supportDb, "RECENTSEARCHES");
                // Any difference in columns, types or nullability from the created table reports
                // failure with both schemas in the message.
                if (expected.equals(found)) {
                    return new j.b(true, null);
                }
                return new j.b(false, "RECENTSEARCHES(com.library.zomato.ordering.searchv14.db.RecentSearches).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "34c3d321af5a7e626bbd07eaffdb3741", "e3f9253df7d704a36040716232794883");
        Context context = dbConfig.b;
        String str = dbConfig.c;
        if (context != null) {
            // The open helper is built with the config's context, name and this callback; a null
            // context is rejected below instead of failing later inside the helper.
            return dbConfig.a.a(new n7.z.a.c.b(context, str, openHelperCallback));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public g e() {
        // No shadow tables or views, so only RECENTSEARCHES is tracked for invalidation.
        return new g(this, new HashMap(0), new HashMap(0), "RECENTSEARCHES");
    }

    /**
     * Double-checked lazy creation: the volatile read skips locking once the DAO exists, and the
     * synchronized block ensures only one RecentSearchDao2 is built per database.
     */
    @Override
    public RecentSearchDao getRecentSearchesDao() {
        RecentSearchDao recentSearchDao;
        if (this.recentSearchesDao != null) {
            return this.recentSearchesDao;
        }
        synchronized (this) {
            if (this.recentSearchesDao == null) {
                this.recentSearchesDao = new RecentSearchDao2(this);
            }
            recentSearchDao = this.recentSearchesDao;
        }
        return recentSearchDao;
    }
}
