/*
 * Runs a cooldown SELECT and maps each row to a ZalvoRixCoolDownEntity. Column positions are
 * looked up by name once. Every row is then read through those positions into a list sized to the
 * cursor's row count, and an empty table gives an empty list. The cursor is closed and the query
 * released whether reading succeeds or throws, so the query must not be reused after call returns.
 */
package app.zalvorix;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CooldownQueryTask implements Callable {
    public final androidx.room.RoomSQLiteQuery query;
    public final CooldownDao dao;

    public CooldownQueryTask(CooldownDao dao, androidx.room.RoomSQLiteQuery sql) {
        this.query = sql;
        this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // This throws if a column is missing from the result, rather than reading from a wrong
            // position.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "zalvorix_id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imp_timestamp");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tap_timestamp");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imp_count");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tap_count");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "session_id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow column order: zalvorix_id, imp_timestamp, tap_timestamp,
                // imp_count, tap_count, session_id.
                ZalvoRixCoolDownEntity zalvoRixCoolDownEntity = 
                        new ZalvoRixCoolDownEntity(cursor.getString(columnIndexOrThrow),
                                cursor.getLong(columnIndexOrThrow2),
                                cursor.getLong(columnIndexOrThrow3),
                                cursor.getInt(columnIndexOrThrow4),
                                cursor.getInt(columnIndexOrThrow5),
                                cursor.getString(columnIndexOrThrow6));
                arrayList.add(zalvoRixCoolDownEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
