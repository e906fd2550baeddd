package app.zalvorix;

import androidx.room.RoomDatabase;

public final class CooldownDao implements ZalvoRixCooldownDao {
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<ZalvoRixCoolDownEntity> insertionAdapter;

    public CooldownDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ZalvoRixCoolDownEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites any existing row that conflicts on a unique key, so
                // repeated saves update that row instead of failing.
                return "INSERT OR REPLACE INTO `table_zalvorix_cooldown` (`zalvorix_id`,`imp_timestamp`,`tap_timestamp`,`imp_count`,`tap_count`,`session_id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ZalvoRixCoolDownEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // Timestamps and counts are primitives and are always bound, so they are never
                // NULL.
                stmt.bindLong(2, value.getImpTimestamp());
                stmt.bindLong(3, value.getTapTimeStamp());
                stmt.bindLong(4, value.getImpCount());
                stmt.bindLong(5, value.getTapCount());
                if (value.getSessionId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSessionId());
                }
            }
        };
    }
}
