package com.library.tonguestun.faworderingsdk.menu.api.models.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.menu.db.MenuDao;
import app.menu.db.MenuDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import n7.x.g;
import n7.x.j;

public final class MenuDB_Impl extends MenuDB {
    public static final int RESERVED;
    public volatile MenuDao _menuDao;

    static {
        // Read into locals by the open-helper callbacks but not used in any calculation there.
        RESERVED = 0;
    }

    @Override // androidx.room.RoomDatabase
    public g e() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Lists the tables this database tracks; both maps are empty, so there are no shadow
        // tables or views.
        return new g(this, shadowTables, viewTables, "DbRenteNix", "DbMenuItem");
    }

    @Override // androidx.room.RoomDatabase
    public n7.z.a.c f(n7.x.b configuration) {
        // 30027000 is the schema version passed to the open helper; changing the schema without
        // changing it and the hashes below makes validation fail.
        j openHelper = new j(configuration, new j.a(30027000) {
            @Override
            public void a(n7.z.a.b db) {
                ((n7.z.a.f.a) db).a
                        .execSQL("CREATE TABLE IF NOT EXISTS `DbRenteNix` (`id` TEXT NOT NULL, `counterName` TEXT NOT NULL, `imageUrl` TEXT, `vendorName` TEXT, `cgst` REAL NOT NULL, `sgst` REAL NOT NULL, PRIMARY KEY(`id`))");
                // DbRenteNix is created first because DbMenuItem has a foreign key to it.
                n7.z.a.f.a frameworkDb = (n7.z.a.f.a) db;
                frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `DbMenuItem` (`itemId` TEXT NOT NULL, `counterId` TEXT NOT NULL, `itemName` TEXT NOT NULL, `category` TEXT NOT NULL, `itemRank` INTEGER NOT NULL, `vegTagImageUrl` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `shouldApplyTax` INTEGER NOT NULL, `calories` TEXT NOT NULL, PRIMARY KEY(`itemId`), FOREIGN KEY(`counterId`) REFERENCES `DbRenteNix`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to the helper, or an existing
                // database looks like a different schema.
                frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32f5a1bb440177d46c3e1d76898847e5')");
            }

            // Drops every table and then notifies each callback; this happens when the existing
            // schema cannot be kept.
            @Override
            public void b(n7.z.a.b db) {
                ((n7.z.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `DbRenteNix`");
                ((n7.z.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `DbMenuItem`");
                RoomDatabase database = MenuDB_Impl.this;
                int reserved = MenuDB_Impl.RESERVED;
                List<RoomDatabase.b> callbacks = database.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Reads the list through the field again on each pass; its size is taken
                        // once before the loop.
                        MenuDB_Impl.this.h.get(i).b();
                    }
                }
            }

            // Runs after the tables are created and notifies each registered callback.
            @Override
            public void c(n7.z.a.b db) {
                RoomDatabase database = MenuDB_Impl.this;
                int reserved = MenuDB_Impl.RESERVED;
                List<RoomDatabase.b> callbacks = database.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        MenuDB_Impl.this.h.get(i).a();
                    }
                }
            }

            // Stores the open database, then enables foreign keys before anything else runs on it,
            // so the cascade delete from DbRenteNix to DbMenuItem applies on this connection.
            @Override
            public void d(n7.z.a.b db) {
                RoomDatabase database = MenuDB_Impl.this;
                int reserved = MenuDB_Impl.RESERVED;
                database.a_4 = db;
                ((n7.z.a.f.a) db).a.execSQL("PRAGMA foreign_keys = ON");
                // Callbacks are told about the open only after the database is stored and foreign
                // keys are on.
                MenuDB_Impl.this.i(db);
                List<RoomDatabase.b> callbacks = MenuDB_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        MenuDB_Impl.this.h.get(i).c(db);
                    }
                }
            }

            @Override
            public void f(n7.z.a.b db) {
                n7.x.q.b.a(db);
            }

            // Checks the stored schema against the expected columns, keys and indices; the first
            // table that differs returns false along with an Expected/Found message.
            @Override
            public j.b g(n7.z.a.b db) {
                HashMap<String, n7.x.q.d.a> counterColumns = new HashMap<>(6);
                // Argument 4 is the primary-key position: 1 for id and 0 for the other columns.
                counterColumns.put("id", new n7.x.q.d.a("id", "TEXT", true, 1, null, 1));
                counterColumns.put("counterName", new n7.x.q.d.a("counterName", "TEXT", true, 0, null, 1));
                counterColumns.put("imageUrl", new n7.x.q.d.a("imageUrl", "TEXT", false, 0, null, 1));
                counterColumns.put("vendorName", new n7.x.q.d.a("vendorName", "TEXT", false, 0, null, 1));
                counterColumns.put("cgst", new n7.x.q.d.a("cgst", "REAL", true, 0, null, 1));
                counterColumns.put("sgst", new n7.x.q.d.a("sgst", "REAL", true, 0, null, 1));
                HashSet<n7.x.q.d.b> counterForeignKeys = new HashSet<>(0);
                HashSet<n7.x.q.d.d_2> counterIndices = new HashSet<>(0);
                n7.x.q.d expectedCounter = new n7.x.q.d("DbRenteNix", counterColumns, counterForeignKeys, counterIndices);
                n7.x.q.d existingCounter = n7.x.q.d.a(db, "DbRenteNix");
                // Counter table is checked first, so an item-table mismatch is reported only when
                // the counter table already matches.
                if (!expectedCounter.equals(existingCounter)) {
                    return new j.b(false,
                            "DbRenteNix(com.library.tonguestun.faworderingsdk.menu.api.models.db.DbRenteNix).\n Expected:\n"
                            + expectedCounter + "\n Found:\n" + existingCounter);
                }
                HashMap<String, n7.x.q.d.a> itemColumns = new HashMap<>(10);
                itemColumns.put("itemId", new n7.x.q.d.a("itemId", "TEXT", true, 1, null, 1));
                itemColumns.put("counterId", new n7.x.q.d.a("counterId", "TEXT", true, 0, null, 1));
                itemColumns.put("itemName", new n7.x.q.d.a("itemName", "TEXT", true, 0, null, 1));
                itemColumns.put("category", new n7.x.q.d.a("category", "TEXT", true, 0, null, 1));
                itemColumns.put("itemRank", new n7.x.q.d.a("itemRank", "INTEGER", true, 0, null, 1));
                itemColumns.put("vegTagImageUrl", new n7.x.q.d.a("vegTagImageUrl", "TEXT", true, 0, null, 1));
                itemColumns.put("quantity", new n7.x.q.d.a("quantity", "INTEGER", true, 0, null, 1));
                itemColumns.put("price", new n7.x.q.d.a("price", "REAL", true, 0, null, 1));
                itemColumns.put("shouldApplyTax", new n7.x.q.d.a("shouldApplyTax", "INTEGER", true, 0, null, 1));
                itemColumns.put("calories", new n7.x.q.d.a("calories", "TEXT", true, 0, null, 1));
                HashSet<n7.x.q.d.b> itemForeignKeys = new HashSet<>(1);
                // Must match the DDL: delete CASCADE, update NO ACTION, counterId referencing id.
                itemForeignKeys.add(new n7.x.q.d.b("DbRenteNix", "CASCADE", "NO ACTION",
                        Arrays.asList("counterId"), Arrays.asList("id")));
                HashSet<n7.x.q.d.d_2> itemIndices = new HashSet<>(0);
                n7.x.q.d expectedItem = new n7.x.q.d("DbMenuItem", itemColumns, itemForeignKeys, itemIndices);
                n7.x.q.d existingItem = n7.x.q.d.a(db, "DbMenuItem");
                if (!expectedItem.equals(existingItem)) {
                    return new j.b(false,
                            "DbMenuItem(com.library.tonguestun.faworderingsdk.menu.api.models.db.DbMenuItem).\n Expected:\n"
                            + expectedItem + "\n Found:\n" + existingItem);
                }
                return new j.b(true, null);
            }

            @Override
            public void e(n7.z.a.b db) {
            }
        }, "32f5a1bb440177d46c3e1d76898847e5", "ad96215240b93404544d005b78628ed4");
        Context context = configuration.b;
        String name = configuration.c;
        // The context is checked only here, after the helper has been built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        n7.z.a.c.b helperConfig = new n7.z.a.c.b(context, name, openHelper);
        return configuration.a.a(helperConfig);
    }

    @Override // com.library.tonguestun.faworderingsdk.menu.api.models.db.MenuDB
    public MenuDao menuDAO() {
        // Double-checked lazy creation; the volatile field lets the check outside the lock see a
        // fully built DAO, and the lock makes sure only one MenuDaoImpl is created.
        MenuDao menuDao;
        if (this._menuDao != null) {
            return this._menuDao;
        }
        synchronized (this) {
            if (this._menuDao == null) {
                this._menuDao = new MenuDaoImpl(this);
            }
            menuDao = this._menuDao;
        }
        return menuDao;
    }
}
