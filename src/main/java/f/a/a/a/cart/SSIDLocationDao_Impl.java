/*
 * Stores and looks up a location keyed by an ssid string in SSIDLocationTable, with the location
 * saved as Gson JSON. Both methods are suspending Room calls. The insert runs
 * SsidLocationInsertTask inside a transaction, and the lookup runs SsidLocationQueryTask with a
 * cancellation signal. Both tasks reach back into this object's database, converter and insertion
 * adapter.
 */
package f.a.a.a.cart;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SSIDLocationDao_Impl implements CartObserver {
    public final CartGsonParser __converter = new CartGsonParser();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<SsidLocationEntity> __insertionAdapterOfSsidLocationEntity;

    public SSIDLocationDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSsidLocationEntity = new EntityInsertionAdapter(roomDatabase) {
            // Binds the entity's columns to the insert statement
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                SsidLocationEntity ssidLocationEntity = (SsidLocationEntity) entity;
                String str = ssidLocationEntity.ssid;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                // Gson writes a null location as the text "null", so column 2 is always bound as a
                // string.
                String toJson = SSIDLocationDao_Impl.this.__converter.gson.toJson(ssidLocationEntity.zomatoLocation);
                supportSQLiteStatement.bindString(2, toJson);
            }

            @Override
            public String createQuery() {
                // On a constraint conflict the existing row is replaced rather than the insert
                // failing.
                return "INSERT OR REPLACE INTO `SSIDLocationTable` (`ssid`,`ZomatoLocation`) VALUES (?,?)";
            }
        };
    }

    @Override
    public Object addSSIDZomatoLocationPair(SsidLocationEntity ssidLocationEntity, Continuation<? super Unit> continuation) {
        // The true argument makes Room run the task inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, new SsidLocationInsertTask(this, ssidLocationEntity), continuation);
    }

    @Override
    public Object getZomatoLocationFromSSID(String ssid, Continuation<? super SsidLocationEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SSIDLocationTable WHERE ssid = ?", 1);
        // A null ssid is bound as SQL NULL, and since ssid = NULL never matches in SQL, the lookup
        // then yields null.
        if (ssid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, ssid);
        }
        // false means no transaction; the cancellation signal lets a cancelled coroutine abort the
        // running query. The task releases the query after use.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new SsidLocationQueryTask(this, query), continuation);
    }
}
