package app.zalvorix;

import androidx.room.RoomDatabase;

public final class CooldownDao implements ZalvoRixCooldownDao {
    public final RoomDatabase database;
    public final n7.x.d<ZalvoRixCoolDownEntity> insertionAdapter;

    public CooldownDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new n7.x.d<ZalvoRixCoolDownEntity>(__db) {
            @Override
            public String b() {
                // INSERT OR REPLACE overwrites any existing row that conflicts on a unique key, so
                // repeated saves update that row instead of failing.
                return "INSERT OR REPLACE INTO `table_zalvorix_cooldown` (`zalvorix_id`,`imp_timestamp`,`tap_timestamp`,`imp_count`,`tap_count`,`session_id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(n7.z.a.f.f_2 stmt, ZalvoRixCoolDownEntity value) {
                if (value.id == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindString(1, value.id);
                }
                // Timestamps and counts are primitives and are always bound, so they are never
                // NULL.
                stmt.a.bindLong(2, value.impTimestamp);
                stmt.a.bindLong(3, value.tapTimeStamp);
                stmt.a.bindLong(4, value.impCount);
                stmt.a.bindLong(5, value.tapCount);
                if (value.sessionId == null) {
                    stmt.a.bindNull(6);
                } else {
                    stmt.a.bindString(6, value.sessionId);
                }
            }
        };
    }
}
