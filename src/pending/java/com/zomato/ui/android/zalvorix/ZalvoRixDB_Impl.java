package com.zomato.ui.android.zalvorix;

import androidx.room.RoomDatabase;

import app.zalvorix.ZalvoRixMarker;
import app.zalvorix.CooldownDao;

import n7.x.g;
import n7.x.j;
import n7.x.q.d;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database for the zalvorix cooldown table; the schema text, the identity hash and the
 * validation in g must all agree or Room rejects the stored file on open.
 */
public final class ZalvoRixDB_Impl extends ZalvoRixDB {
   /**
    * Volatile so the unlocked first read in zalvoRixDao sees a fully built DAO published by another
    * thread.
    */
   public volatile ZalvoRixMarker cooldownDao;

   @Override
   public n7.z.a.c f(n7.x.b config) {
      // Schema version 1 is passed here; changing the table without raising it and the identity
      // hash makes validation fail on open.
      j _openCallback = new j(config, new j.a(1) {
         @Override
         public void a(n7.z.a.b _db) {
            ((n7.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `table_zalvorix_cooldown` (`zalvorix_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`zalvorix_id`))");
            ((n7.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            ((n7.z.a.f.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd987cee4ae8e5e050b9d045fabb95b02')");
         }

         // Runs on destructive recreation: the table is dropped before callbacks run, so callbacks
         // see an empty schema.
         @Override
         public void b(n7.z.a.b _db) {
            ((n7.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `table_zalvorix_cooldown`");
            if(ZalvoRixDB_Impl.this.h != null) {
               int _size = ZalvoRixDB_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.b)ZalvoRixDB_Impl.this.h.get(_i)).b();
               }
            }

         }

         @Override
         public void c(n7.z.a.b _db) {
            if(ZalvoRixDB_Impl.this.h != null) {
               int _size = ZalvoRixDB_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.b)ZalvoRixDB_Impl.this.h.get(_i)).a();
               }
            }

         }

         @Override
         public void d(n7.z.a.b _db) {
            // The database reference is stored before i and the callbacks run, so anything they
            // call can already reach it.
            ZalvoRixDB_Impl.this.a_4 = _db;
            ZalvoRixDB_Impl.this.i(_db);
            if(ZalvoRixDB_Impl.this.h != null) {
               int _size = ZalvoRixDB_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.b)ZalvoRixDB_Impl.this.h.get(_i)).c(_db);
               }
            }

         }

         @Override
         public void f(n7.z.a.b _db) {
            // Runs before validation in g; this helper is applied to the raw connection ahead of
            // the schema check.
            n7.x.q.b.a(_db);
         }

         @Override
         public void e(n7.z.a.b _db) {
         }

         // Validates the on-disk table against the expected shape: six non-null columns,
         // zalvorix_id as the only primary key, no foreign keys or indices.
         @Override
         public j.b g(n7.z.a.b _db) {
            HashMap _columnsTable_zalvorix_cooldown = new HashMap(6);
            _columnsTable_zalvorix_cooldown.put("zalvorix_id", new d.a("zalvorix_id", "TEXT", true, 1, (String)null, 1));
            _columnsTable_zalvorix_cooldown.put("imp_timestamp", new d.a("imp_timestamp", "INTEGER", true, 0, (String)null, 1));
            _columnsTable_zalvorix_cooldown.put("tap_timestamp", new d.a("tap_timestamp", "INTEGER", true, 0, (String)null, 1));
            _columnsTable_zalvorix_cooldown.put("imp_count", new d.a("imp_count", "INTEGER", true, 0, (String)null, 1));
            _columnsTable_zalvorix_cooldown.put("tap_count", new d.a("tap_count", "INTEGER", true, 0, (String)null, 1));
            _columnsTable_zalvorix_cooldown.put("session_id", new d.a("session_id", "TEXT", true, 0, (String)null, 1));
            HashSet _foreignKeysTable_zalvorix_cooldown = new HashSet(0);
            HashSet _indicesTable_zalvorix_cooldown = new HashSet(0);
            d _infoTable_zalvorix_cooldown = new d("table_zalvorix_cooldown", _columnsTable_zalvorix_cooldown, _foreignKeysTable_zalvorix_cooldown, _indicesTable_zalvorix_cooldown);
            d _existingTable_zalvorix_cooldown = n7.x.q.d.a(_db, "table_zalvorix_cooldown");
            // Any difference in column name, type, nullability or key position gives a failed
            // result carrying both shapes, so the mismatch can be read from the message.
            if(!_infoTable_zalvorix_cooldown.equals(_existingTable_zalvorix_cooldown)) {
               return new j.b(false, "table_zalvorix_cooldown(com.zomato.ui.android.zalvorix.ZalvoRixCoolDownEntity).\n Expected:\n" + _infoTable_zalvorix_cooldown + "\n" + " Found:\n" + _existingTable_zalvorix_cooldown);
            } else {
               return new j.b(true, (String)null);
            }
         }

      }, "d987cee4ae8e5e050b9d045fabb95b02", "f6b0380038394866341fdc222b385575");
      // A null context fails here, before the open helper is built, rather than later inside
      // SQLite setup.
      if(config.b == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      n7.z.a.c.b _sqliteConfig = new n7.z.a.c.b(config.b, config.c, _openCallback);
      return config.a.a(_sqliteConfig);
   }

   @Override
   public g e() {
      HashMap _shadowTablesMap = new HashMap(0);
      HashMap _viewTables = new HashMap(0);
      // Lists table_zalvorix_cooldown as the only observed table, so only writes to it notify
      // observers.
      return new g(this, _shadowTablesMap, _viewTables, new String[]{"table_zalvorix_cooldown"});
   }

   /**
    * Double-checked lazy creation: at most one CooldownDao is built per database instance even
    * under concurrent calls.
    */
   @Override
   public ZalvoRixMarker zalvoRixDao() {
      if(this.cooldownDao != null) {
         return this.cooldownDao;
      }
      synchronized(this) {
         // Checked again under the lock because another thread may have created the DAO between
         // the first check and entering the block.
         if(this.cooldownDao == null) {
            this.cooldownDao = new CooldownDao(this);
         }

         return this.cooldownDao;
      }
   }
}
