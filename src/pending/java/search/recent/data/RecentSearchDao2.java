package search.recent.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import f.j.b.f.h.a.um;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import n7.x.d;
import n7.x.k;
import n7.x.m;
import n7.z.a.f.f_2;

/**
 * Room-style DAO over the RECENTSEARCHES table, scoped by city and user. Writes run inside a
 * database transaction. Reads return rows newest first or matched by title.
 */
public final class RecentSearchDao2 implements RecentSearchDao {
    public final RoomDatabase database;
    public final d<RecentSearch> insertAdapter;
    public final m updateStatement;
    public final m deleteByUserStatement;
    public final m deleteOldestStatement;

    public RecentSearchDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;

        this.insertAdapter = new d(roomDatabase) {

            @Override
            public String b() {
                // The nine placeholders are bound in the column order listed here. Adding or
                // reordering a column means changing every bindX index in d() to match.
                return "INSERT OR ABORT INTO `RECENTSEARCHES` (`id`,`Title`,`Deeplink`,`CityID`,`UserID`,`Timestamp`,`PrefixIconCode`,`TrackingTableName`,`TrackingPayload`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, Object obj) {
                RecentSearch recentSearch = (RecentSearch) obj;
                // A null rowId binds NULL to `id`, which lets SQLite assign the key. A non-null
                // rowId inserts with that exact id, and because of OR ABORT a duplicate id fails
                // the insert.
                Integer rowId = recentSearch.rowId;
                if (rowId == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, rowId.intValue());
                }
                String title = recentSearch.title;
                if (title == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, title);
                }
                String deeplink = recentSearch.deeplink;
                if (deeplink == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, deeplink);
                }
                // cityId, userId and timestamp are primitives, so these three columns are never
                // bound as NULL.
                statement.a.bindLong(4, recentSearch.cityId);
                statement.a.bindLong(5, recentSearch.userId);
                statement.a.bindLong(6, recentSearch.timestamp);
                String prefixIconCode = recentSearch.prefixIconCode;
                if (prefixIconCode == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, prefixIconCode);
                }
                String trackingTableName = recentSearch.trackingTableName;
                if (trackingTableName == null) {
                    statement.a.bindNull(8);
                } else {
                    statement.a.bindString(8, trackingTableName);
                }
                String trackingPayload = recentSearch.trackingPayload;
                if (trackingPayload == null) {
                    statement.a.bindNull(9);
                } else {
                    statement.a.bindString(9, trackingPayload);
                }
            }
        };
        this.updateStatement = new m(roomDatabase) {

            @Override
            public String b() {
                // Only timestamp, deeplink and the two tracking columns change. Title, CityID,
                // UserID and PrefixIconCode keep their stored values. Bind order is 1 through 4
                // for the set clause and 5 for id.
                return "Update RECENTSEARCHES set Timestamp= ?, Deeplink= ?, TrackingTableName= ?, TrackingPayload= ?   where id =?";
            }
        };
        this.deleteByUserStatement = new m(roomDatabase) {

            @Override
            public String b() {
                return "Delete from RECENTSEARCHES where UserID=?";
            }
        };
        this.deleteOldestStatement = new m(roomDatabase) {

            @Override
            public String b() {
                // Removes at most one row, the one with the smallest Timestamp for this city and
                // user. On a tie in Timestamp, SQLite picks which of the tied rows goes. If no
                // rows match, zero rows are deleted.
                return "Delete from RECENTSEARCHES where id in (Select id from RECENTSEARCHES where CityID=? AND UserID=? order by Timestamp asc limit 1)";
            }
        };
    }

    @Override
    public Object insertOrUpdate(final String title, final String deeplink, final int cityId, final int userId, final String prefixIconCode, final String trackingTableName, final String trackingPayload, Continuation<? super Integer> continuation) {
        // The work runs through um.u inside a transaction wrapper, so all its steps share one
        // transaction and commit together.
        return m7.a.b.b.g.k.l0(this.database, new Function1<Continuation<? super Integer>, Object>() {

            @Override
            public Object invoke(Continuation<? super Integer> transactionContinuation) {
                return um.u(RecentSearchDao2.this, title, deeplink, cityId, userId, prefixIconCode, trackingTableName, trackingPayload, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object updateRecentSearch(final long timestamp, final int id, final String deeplink, final String trackingTableName, final String trackingPayload, Continuation<? super Integer> continuation) {
        return n7.x.a.a(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                f_2 statement = RecentSearchDao2.this.updateStatement.a();
                // Positions follow the placeholders in the UPDATE text: 1 timestamp, 2 deeplink, 3
                // tracking table, 4 payload, 5 id.
                statement.a.bindLong(1, timestamp);
                String deeplinkValue = deeplink;
                if (deeplinkValue == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, deeplinkValue);
                }
                String tableNameValue = trackingTableName;
                if (tableNameValue == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, tableNameValue);
                }
                String payloadValue = trackingPayload;
                if (payloadValue == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, payloadValue);
                }
                statement.a.bindLong(5, id);
                // c() opens the transaction and l() marks it successful. g() in the finally block
                // ends it, so an exception from b() leaves the update uncommitted.
                RecentSearchDao2.this.database.c();
                try {
                    Integer updatedRows = statement.b();
                    RecentSearchDao2.this.database.l();
                    return updatedRows;
                } finally {
                    RecentSearchDao2.this.database.g();
                    // The statement is shared per DAO. Clearing the flag only when this call holds
                    // the cached instance releases it for the next caller.
                    m sharedStatement = RecentSearchDao2.this.updateStatement;
                    if (statement == sharedStatement.c) {
                        sharedStatement.a_4.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecentSearches(final int cityId, final int userId, final int limit, Continuation<? super List<RecentSearch>> continuation) {
        // The last argument, 3, is the placeholder count and must equal the number of ? in the
        // SQL. With desc order and the limit, a limit of 5 returns the five newest rows for this
        // city and user.
        final k query = k.e("Select * from RECENTSEARCHES where CityID=? AND UserID=? order by Timestamp desc limit ?", 3);
        query.f(1, cityId);
        query.f(2, userId);
        query.f(3, limit);
        return n7.x.a.a(this.database, false, new Callable<List<RecentSearch>>() {

            @Override
            public List<RecentSearch> call() throws Exception {
                // Column positions are looked up by name rather than assumed from SELECT *, so
                // reading does not depend on the table's column order.
                Cursor cursor = n7.x.q.b.c(RecentSearchDao2.this.database, query, false, null);
                try {
                    int idIndex = m7.a.b.b.g.k.w(cursor, "id");
                    int titleIndex = m7.a.b.b.g.k.w(cursor, "Title");
                    int deeplinkIndex = m7.a.b.b.g.k.w(cursor, "Deeplink");
                    int cityIdIndex = m7.a.b.b.g.k.w(cursor, "CityID");
                    int userIdIndex = m7.a.b.b.g.k.w(cursor, "UserID");
                    int timestampIndex = m7.a.b.b.g.k.w(cursor, "Timestamp");
                    int prefixIconCodeIndex = m7.a.b.b.g.k.w(cursor, "PrefixIconCode");
                    int trackingTableNameIndex = m7.a.b.b.g.k.w(cursor, "TrackingTableName");
                    int trackingPayloadIndex = m7.a.b.b.g.k.w(cursor, "TrackingPayload");
                    ArrayList<RecentSearch> recentSearches = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String title = cursor.getString(titleIndex);
                        String deeplink = cursor.getString(deeplinkIndex);
                        int searchCityId = cursor.getInt(cityIdIndex);
                        int searchUserId = cursor.getInt(userIdIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        String prefixIconCode = cursor.getString(prefixIconCodeIndex);
                        String trackingTableName = cursor.getString(trackingTableNameIndex);
                        String trackingPayload = cursor.getString(trackingPayloadIndex);
                        RecentSearch recentSearch = new RecentSearch(title, deeplink, searchCityId, searchUserId, timestamp, prefixIconCode, trackingTableName, trackingPayload);
                        // The id is read after construction because the constructor takes no id. A
                        // NULL id stays null instead of becoming 0.
                        recentSearch.rowId = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        recentSearches.add(recentSearch);
                    }
                    return recentSearches;
                } finally {
                    // Releasing the query in finally runs on both success and exception. The query
                    // object is not reusable after this call.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRecentSearch(final RecentSearch recentSearch, Continuation<? super Unit> continuation) {
        return n7.x.a.a(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                RecentSearchDao2.this.database.c();
                try {
                    // The insert is not wrapped in finally. The catch ends the transaction and
                    // rethrows, so a failed insert, for example a duplicate id, is rolled back and
                    // reaches the caller.
                    RecentSearchDao2.this.insertAdapter.f(recentSearch);
                    RecentSearchDao2.this.database.l();
                    Unit unit = Unit.INSTANCE;
                    RecentSearchDao2.this.database.g();
                    return unit;
                } catch (Throwable th) {
                    RecentSearchDao2.this.database.g();
                    throw th;
                }
            }
        }, continuation);
    }

    @Override
    public Object clearRecentSearches(final int userId, Continuation<? super Integer> continuation) {
        return n7.x.a.a(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                // Deletes every search for this user across all cities.
                f_2 statement = RecentSearchDao2.this.deleteByUserStatement.a();
                statement.a.bindLong(1, userId);
                RecentSearchDao2.this.database.c();
                try {
                    Integer deletedRows = statement.b();
                    RecentSearchDao2.this.database.l();
                    return deletedRows;
                } finally {
                    RecentSearchDao2.this.database.g();
                    m sharedStatement = RecentSearchDao2.this.deleteByUserStatement;
                    if (statement == sharedStatement.c) {
                        sharedStatement.a_4.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public int getRecentSearchCount(int cityId, int userId) {
        k query = k.e("Select count(*) from RECENTSEARCHES where CityID=? AND UserID=?", 2);
        query.f(1, cityId);
        query.f(2, userId);
        // This is the only synchronous method. b() runs before the query, and the method returns 0
        // when the cursor has no first row.
        this.database.b();
        Cursor cursor = n7.x.q.b.c(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object deleteOldestRecentSearch(final int cityId, final int userId, Continuation<? super Integer> continuation) {
        return n7.x.a.a(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                f_2 statement = RecentSearchDao2.this.deleteOldestStatement.a();
                // Bind order matches the subquery: 1 is CityID and 2 is UserID.
                statement.a.bindLong(1, cityId);
                statement.a.bindLong(2, userId);
                RecentSearchDao2.this.database.c();
                try {
                    Integer deletedRows = statement.b();
                    RecentSearchDao2.this.database.l();
                    return deletedRows;
                } finally {
                    RecentSearchDao2.this.database.g();
                    m sharedStatement = RecentSearchDao2.this.deleteOldestStatement;
                    if (statement == sharedStatement.c) {
                        sharedStatement.a_4.set(false);
                    }
                }
            }
        }, continuation);
    }

    public Object getRecentSearchesByTitle(final String title, final int cityId, final int userId, Continuation<? super List<RecentSearch>> continuation) {
        // The title must match exactly and case-sensitively under SQLite's default collation. More
        // than one row can match.
        final k query = k.e("Select * from RECENTSEARCHES where CityID=? AND UserID=? AND Title=?", 3);
        query.f(1, cityId);
        query.f(2, userId);
        // With a null title the query binds NULL, and `Title=NULL` matches no row in SQL. Null
        // therefore yields an empty list, not the rows whose title is null.
        if (title == null) {
            query.h(3);
        } else {
            query.i(3, title);
        }
        return n7.x.a.a(this.database, false, new Callable<List<RecentSearch>>() {

            @Override
            public List<RecentSearch> call() throws Exception {
                Cursor cursor = n7.x.q.b.c(RecentSearchDao2.this.database, query, false, null);
                try {
                    int idIndex = m7.a.b.b.g.k.w(cursor, "id");
                    int titleIndex = m7.a.b.b.g.k.w(cursor, "Title");
                    int deeplinkIndex = m7.a.b.b.g.k.w(cursor, "Deeplink");
                    int cityIdIndex = m7.a.b.b.g.k.w(cursor, "CityID");
                    int userIdIndex = m7.a.b.b.g.k.w(cursor, "UserID");
                    int timestampIndex = m7.a.b.b.g.k.w(cursor, "Timestamp");
                    int prefixIconCodeIndex = m7.a.b.b.g.k.w(cursor, "PrefixIconCode");
                    int trackingTableNameIndex = m7.a.b.b.g.k.w(cursor, "TrackingTableName");
                    int trackingPayloadIndex = m7.a.b.b.g.k.w(cursor, "TrackingPayload");
                    ArrayList<RecentSearch> recentSearches = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String searchTitle = cursor.getString(titleIndex);
                        String deeplink = cursor.getString(deeplinkIndex);
                        int searchCityId = cursor.getInt(cityIdIndex);
                        int searchUserId = cursor.getInt(userIdIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        String prefixIconCode = cursor.getString(prefixIconCodeIndex);
                        String trackingTableName = cursor.getString(trackingTableNameIndex);
                        String trackingPayload = cursor.getString(trackingPayloadIndex);
                        RecentSearch recentSearch = new RecentSearch(searchTitle, deeplink, searchCityId, searchUserId, timestamp, prefixIconCode, trackingTableName, trackingPayload);
                        recentSearch.rowId = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        recentSearches.add(recentSearch);
                    }
                    return recentSearches;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
