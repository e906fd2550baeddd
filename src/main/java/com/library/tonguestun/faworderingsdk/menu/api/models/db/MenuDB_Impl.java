/*
 * Room database implementation for two tables, DbRenteNix and DbMenuItem, where each DbMenuItem
 * row references a DbRenteNix id and is removed when that row is deleted. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema and passes lifecycle
 * events to the registered callbacks. The identity hash written to room_master_table lets Room
 * tell whether the stored schema matches this code. clearAllTables empties both tables off the
 * main thread. menuDAO lazily builds one shared DAO.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.menu.db.MenuDao;
import app.menu.db.MenuDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MenuDB_Impl extends MenuDB {
    /**
     * Always 0; it is set once in the static block.
     */
    public static final int RESERVED;
    /**
     * Volatile so that a DAO published under the lock in menuDAO is seen fully built by threads
     * that read it without locking.
     */
    public volatile MenuDao _menuDao;

    static {
        RESERVED = 0;
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // There are no shadow or view tables. Writes to either named table notify observers of
        // that table.
        return new InvalidationTracker(this, shadowTables, viewTables, "DbRenteNix", "DbMenuItem");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument is the schema version. The two strings after the delegate are
        // the identity hash, which must match the row stored in room_master_table, and the legacy
        // hash.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30027000) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db
                        .execSQL("CREATE TABLE IF NOT EXISTS `DbRenteNix` (`id` TEXT NOT NULL, `counterName` TEXT NOT NULL, `imageUrl` TEXT, `vendorName` TEXT, `cgst` REAL NOT NULL, `sgst` REAL NOT NULL, PRIMARY KEY(`id`))");
                // DbRenteNix is created first because DbMenuItem has a foreign key to it.
                SupportSQLiteDatabase frameworkDb = db;
                // While foreign keys are enforced, a counterId must name an existing DbRenteNix
                // id, so an item inserted before its parent is rejected.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DbMenuItem` (`itemId` TEXT NOT NULL, `counterId` TEXT NOT NULL, `itemName` TEXT NOT NULL, `category` TEXT NOT NULL, `itemRank` INTEGER NOT NULL, `vegTagImageUrl` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `shouldApplyTax` INTEGER NOT NULL, `calories` TEXT NOT NULL, PRIMARY KEY(`itemId`), FOREIGN KEY(`counterId`) REFERENCES `DbRenteNix`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row, which Room compares
                // on later opens to detect schema changes.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32f5a1bb440177d46c3e1d76898847e5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `DbRenteNix`");
                db.execSQL("DROP TABLE IF EXISTS `DbMenuItem`");
                RoomDatabase database = MenuDB_Impl.this;
                int reserved = MenuDB_Impl.RESERVED;
                // The callback list may be null, so it is checked before each callback is told of
                // the destructive migration.
                List<RoomDatabase.Callback> callbacks = MenuDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        MenuDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                RoomDatabase database = MenuDB_Impl.this;
                int reserved = MenuDB_Impl.RESERVED;
                List<RoomDatabase.Callback> callbacks = MenuDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback is notified in list order that the tables have just been
                        // created.
                        MenuDB_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // Stores the open database, then enables foreign keys before anything else runs on it,
            // so the cascade delete from DbRenteNix to DbMenuItem applies on this connection.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                RoomDatabase database = MenuDB_Impl.this;
                int reserved = MenuDB_Impl.RESERVED;
                MenuDB_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // The invalidation tracker is initialised with this connection before any open
                // callback runs.
                MenuDB_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> callbacks = MenuDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        MenuDB_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected DbRenteNix shape. In each Column, true means NOT NULL, and the fourth
                // argument is the primary-key position: 1 for id, 0 for columns outside the key.
                // The last argument marks the column as coming from the entity definition.
                HashMap<String, TableInfo.Column> counterColumns = new HashMap<>(6);
                counterColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                counterColumns.put("counterName", new TableInfo.Column("counterName", "TEXT", true, 0, null, 1));
                counterColumns.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                counterColumns.put("vendorName", new TableInfo.Column("vendorName", "TEXT", false, 0, null, 1));
                counterColumns.put("cgst", new TableInfo.Column("cgst", "REAL", true, 0, null, 1));
                counterColumns.put("sgst", new TableInfo.Column("sgst", "REAL", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> counterForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> counterIndices = new HashSet<>(0);
                TableInfo expectedCounter = new TableInfo("DbRenteNix", counterColumns, counterForeignKeys, counterIndices);
                // Reads the live table shape from the database. Any difference in columns, foreign
                // keys or indices fails validation, and the message shows both the expected and
                // the found shape.
                TableInfo existingCounter = TableInfo.read(db, "DbRenteNix");
                if (!expectedCounter.equals(existingCounter)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "DbRenteNix(com.library.tonguestun.faworderingsdk.menu.api.models.db.DbRenteNix).\n Expected:\n"
                            + expectedCounter + "\n Found:\n" + existingCounter);
                }
                // Same check for DbMenuItem, whose expected shape also includes its foreign key.
                HashMap<String, TableInfo.Column> itemColumns = new HashMap<>(10);
                itemColumns.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
                itemColumns.put("counterId", new TableInfo.Column("counterId", "TEXT", true, 0, null, 1));
                itemColumns.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 0, null, 1));
                itemColumns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                itemColumns.put("itemRank", new TableInfo.Column("itemRank", "INTEGER", true, 0, null, 1));
                itemColumns.put("vegTagImageUrl", new TableInfo.Column("vegTagImageUrl", "TEXT", true, 0, null, 1));
                itemColumns.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                itemColumns.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                itemColumns.put("shouldApplyTax", new TableInfo.Column("shouldApplyTax", "INTEGER", true, 0, null, 1));
                itemColumns.put("calories", new TableInfo.Column("calories", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> itemForeignKeys = new HashSet<>(1);
                // The arguments are the referenced table, the on-delete action, the on-update
                // action, then the child and parent columns. They must match the ON DELETE CASCADE
                // and ON UPDATE NO ACTION clauses in the CREATE statement.
                itemForeignKeys.add(new TableInfo.ForeignKey("DbRenteNix", "CASCADE", "NO ACTION",
                        Arrays.asList("counterId"), Arrays.asList("id")));
                HashSet<TableInfo.Index> itemIndices = new HashSet<>(0);
                TableInfo expectedItem = new TableInfo("DbMenuItem", itemColumns, itemForeignKeys, itemIndices);
                TableInfo existingItem = TableInfo.read(db, "DbMenuItem");
                if (!expectedItem.equals(existingItem)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "DbMenuItem(com.library.tonguestun.faworderingsdk.menu.api.models.db.DbMenuItem).\n Expected:\n"
                            + expectedItem + "\n Found:\n" + existingItem);
                }
                // Reached only when both tables match, which lets the open go ahead.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // No work is needed after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "32f5a1bb440177d46c3e1d76898847e5", "ad96215240b93404544d005b78628ed4");
        Context context = configuration.context;
        String name = configuration.name;
        // Only the context is required. A null name is passed through and gives an in-memory
        // database in the SQLite helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        // The configured factory builds the real helper, with openHelper as its callback, so
        // creation, migration and validation all go through the delegate above.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    /**
     * Empties both tables in one transaction (foreign keys are switched off meanwhile), then
     * checkpoints the log and reclaims the space.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            db.execSQL("PRAGMA foreign_keys = FALSE");
            super.beginTransaction();
            db.execSQL("DELETE FROM `DbRenteNix`");
            db.execSQL("DELETE FROM `DbMenuItem`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws. Without setTransactionSuccessful the deletes roll
            // back, and foreign keys are switched back on either way.
            super.endTransaction();
            db.execSQL("PRAGMA foreign_keys = TRUE");
            // Forces a full WAL checkpoint. The cursor is closed at once because only the side
            // effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when no outer transaction is open
            // on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.library.tonguestun.faworderingsdk.menu.api.models.db.MenuDB
    public MenuDao menuDAO() {
        MenuDao menuDao;
        // Fast path without locking once the DAO exists.
        if (this._menuDao != null) {
            return this._menuDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads racing here create only one
            // MenuDaoImpl.
            if (this._menuDao == null) {
                this._menuDao = new MenuDaoImpl(this);
            }
            menuDao = this._menuDao;
        }
        return menuDao;
    }
}
