/*
 * Stores and reads zalvorix cooldown rows in a Room table through coroutine-style calls. The
 * constructor builds one insertion adapter that turns an entity into an INSERT OR REPLACE
 * statement. insertEntity hands the entity to a CooldownInsertTask, and getAllEntities hands a
 * SELECT query to a CooldownQueryTask. Both tasks read the public database and adapter fields, so
 * these are set in the constructor before either method can run.
 */
package app.zalvorix;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CooldownDao implements ZalvoRixCooldownDao {
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<ZalvoRixCoolDownEntity> insertionAdapter;

    public CooldownDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ZalvoRixCoolDownEntity>(__db) {
            @Override
            public String createQuery() {
                // A row that clashes with an existing one on a primary or unique key is replaced
                // rather than rejected.
                return "INSERT OR REPLACE INTO `table_zalvorix_cooldown` (`zalvorix_id`,`imp_timestamp`,`tap_timestamp`,`imp_count`,`tap_count`,`session_id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ZalvoRixCoolDownEntity value) {
                // Placeholders are bound 1 to 6 in the column order above, and a null id or
                // session id is bound as SQL NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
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

    /** Reads every stored cooldown, off the caller's thread. */
    @Override
    public Object getAllEntities(Continuation<? super List<ZalvoRixCoolDownEntity>> continuation) {
        // The query takes zero arguments, and the query task releases it back to Room's pool once
        // it has read the rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `table_zalvorix_cooldown`", 0);
        return CoroutinesRoom.<List<ZalvoRixCoolDownEntity>>execute(database, false, new CooldownQueryTask(this, query), continuation);
    }

    /** Saves one cooldown in a transaction, off the caller's thread. */
    @Override
    public Object insertEntity(ZalvoRixCoolDownEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.<Unit>execute(database, true, new CooldownInsertTask(this, entity), continuation);
    }
}
