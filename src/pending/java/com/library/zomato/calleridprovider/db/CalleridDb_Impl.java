package com.library.zomato.calleridprovider.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.callerid.db.MaskedNumbersDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import n7.x.g;
import n7.x.j;
import n7.x.q.d;

/**
 * Room-style database with one table, masked_numbers, keyed by number.
 */
public final class CalleridDb_Impl extends CalleridDb {
    public volatile CalleridDb.NumberDao numberDao;

    @Override
    public n7.z.a.c f(n7.x.b configuration) {
        // Schema version 1. The hash passed with it must match the identity_hash row written in
        // a(), or the open is refused.
        j openHelper = new j(configuration, new j.a(1) {
            // Runs on first creation. It builds the table plus the master table whose row id 42
            // holds the identity hash.
            @Override
            public void a(n7.z.a.b db) {
                ((n7.z.a.f.a)db).a.execSQL("CREATE TABLE IF NOT EXISTS `masked_numbers` (`number` TEXT NOT NULL, `provider` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`number`))");
                ((n7.z.a.f.a)db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((n7.z.a.f.a)db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac875ebc9ed3d4c19f2b7fa2f1ce278a')");
            }

            // Drops the table before running each callback's b(), so callbacks see the database
            // already cleared.
            @Override
            public void b(n7.z.a.b db) {
                ((n7.z.a.f.a)db).a.execSQL("DROP TABLE IF EXISTS `masked_numbers`");
                List list = CalleridDb_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CalleridDb_Impl.this.h.get(i).b();
                    }
                }
            }

            // Forwards the open-helper event to every registered callback, in list order.
            @Override
            public void c(n7.z.a.b db) {
                List list = CalleridDb_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CalleridDb_Impl.this.h.get(i).a();
                    }
                }
            }

            // The database is stored in a_4 before i(db) and the callbacks run, so they can
            // already reach it.
            @Override
            public void d(n7.z.a.b db) {
                CalleridDb_Impl.this.a_4 = db;
                CalleridDb_Impl.this.i(db);
                List list = CalleridDb_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CalleridDb_Impl.this.h.get(i).c(db);
                    }
                }
            }

            @Override
            public void e(n7.z.a.b db) {
            }

            @Override
            public void f(n7.z.a.b db) {
                n7.x.q.b.a(db);
            }

            // Checks that the table on disk has exactly three non-null TEXT columns, with number
            // as the only primary key column (position 1) and no foreign keys or indices. Any
            // difference returns false, with both schemas in the message.
            @Override
            public j.b g(n7.z.a.b db) {
                HashMap hashMap = new HashMap(3);
                hashMap.put("number", new d.a("number", "TEXT", true, 1, null, 1));
                hashMap.put("provider", new d.a("provider", "TEXT", true, 0, null, 1));
                hashMap.put("type", new d.a("type", "TEXT", true, 0, null, 1));
                d expected = new d("masked_numbers", hashMap, new HashSet(0), new HashSet(0));
                d read = d.a(db, "masked_numbers");
                if (expected.equals(read)) {
                    return new j.b(true, null);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("masked_numbers(com.library.zomato.calleridprovider.db.CalleridDb.MaskedNumber).\n Expected:\n");
                sb.append(expected);
                sb.append("\n Found:\n");
                sb.append(read);
                return new j.b(false, sb.toString());
            }
        }, "ac875ebc9ed3d4c19f2b7fa2f1ce278a", "ff67c85e8e144dc42afeef0934e6110c");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context is rejected before the helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        n7.z.a.c.b helperConfiguration = new n7.z.a.c.b(context, name, openHelper);
        return configuration.a.a(helperConfiguration);
    }

    @Override
    public g e() {
        // Only masked_numbers is tracked for invalidation. It has no shadow tables and no views.
        return new g(this, new HashMap(0), new HashMap(0), "masked_numbers");
    }

    /**
     * Double-checked lazy creation. numberDao is volatile, so the unlocked first read sees a fully
     * built DAO, and the lock ensures only one instance is ever made.
     */
    @Override // com.library.zomato.calleridprovider.db.CalleridDb
    public CalleridDb.NumberDao getNumberDao() {
        CalleridDb.NumberDao maskedNumbersDao;
        NumberDao maskedNumbersDao1;
        if (this.numberDao != null) {
            return this.numberDao;
        }
        synchronized (this) {
            if (this.numberDao != null) {
                maskedNumbersDao1 = this.numberDao;
            } else {
                this.numberDao = new MaskedNumbersDaoImpl(this);
                maskedNumbersDao1 = this.numberDao;
            }
            maskedNumbersDao = maskedNumbersDao1;
        }
        return maskedNumbersDao;
    }
}
