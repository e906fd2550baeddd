/*
 * Implements a Room data-access object for the RECENTSEARCHES table, which stores recent searches
 * per city and user. The constructor builds one insertion adapter and six shared delete or update
 * statements. Each method then acquires a statement or query, binds its arguments, runs it and
 * releases it. Suspending methods take a Continuation and return Object, and they run through
 * CoroutinesRoom.execute: writes pass true and reads pass false. Each write wraps its statement in
 * its own begin, mark-successful and end transaction. insertOrUpdate instead runs its steps inside
 * one withTransaction block. getRecentSearchCount and countSearches are blocking calls.
 */
package search.recent.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RecentSearchDao2 implements RecentSearchDao {
    /**
     * Every statement, query and transaction in this class runs against this database.
     */
    public final RoomDatabase database;
    /**
     * Used only by insertRecentSearch; it builds the INSERT text from createQuery and fills the
     * nine placeholders through bind for each entity.
     */
    public final EntityInsertionAdapter<RecentSearch> insertAdapter;
    /**
     * Each shared statement compiles its SQL once and hands out that compiled statement; every use
     * must acquire, bind, execute and then release it, so the next caller gets a free statement.
     */
    public final SharedSQLiteStatement updateStatement;
    public final SharedSQLiteStatement deleteByUserStatement;
    public final SharedSQLiteStatement deleteOldestStatement;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteForCityStatement;
    public final SharedSQLiteStatement deleteOlderThanStatement;

    public RecentSearchDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;

        this.insertAdapter = new EntityInsertionAdapter<RecentSearch>(roomDatabase) {

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a repeated id, throw from insert,
                // so the surrounding transaction in insertRecentSearch ends without being marked
                // successful.
                return "INSERT OR ABORT INTO `RECENTSEARCHES` (`id`,`Title`,`Deeplink`,`CityID`,`UserID`,`Timestamp`,`PrefixIconCode`,`TrackingTableName`,`TrackingPayload`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecentSearch recentSearch) {
                // Placeholders are 1-based and follow the column order of createQuery; the Integer
                // id and the string columns bind SQL NULL when they are null.
                Integer rowId = recentSearch.getRowId();
                if (rowId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, rowId.intValue());
                }
                String title = recentSearch.getTitle();
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                String deeplink = recentSearch.getDeeplink();
                if (deeplink == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, deeplink);
                }
                // City, user and timestamp come from primitive getters, so they are always bound
                // and have no NULL branch.
                statement.bindLong(4, recentSearch.getCityId());
                statement.bindLong(5, recentSearch.getUserId());
                statement.bindLong(6, recentSearch.getTimestamp());
                String prefixIconCode = recentSearch.getPrefixIconCode();
                if (prefixIconCode == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, prefixIconCode);
                }
                String trackingTableName = recentSearch.getTrackingTableName();
                if (trackingTableName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, trackingTableName);
                }
                String trackingPayload = recentSearch.getTrackingPayload();
                if (trackingPayload == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, trackingPayload);
                }
            }
        };
        this.updateStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // Placeholders are Timestamp, Deeplink, TrackingTableName, TrackingPayload and
                // then id; updateRecentSearch binds them in that order, so id is number 5.
                return "Update RECENTSEARCHES set Timestamp= ?, Deeplink= ?, TrackingTableName= ?, TrackingPayload= ?   where id =?";
            }
        };
        this.deleteByUserStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // Matches on user only, so it removes that user's rows in every city.
                return "Delete from RECENTSEARCHES where UserID=?";
            }
        };
        this.deleteOldestStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // The subquery picks at most one id, the one with the smallest Timestamp for this
                // city and user; with times 100, 200 and 300 the row at 100 goes, and with no rows
                // nothing is deleted.
                return "Delete from RECENTSEARCHES where id in (Select id from RECENTSEARCHES where CityID=? AND UserID=? order by Timestamp asc limit 1)";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // Deletes the single row with this id; deleteSearch feeds it.
                return "Delete from RECENTSEARCHES where id=?";
            }
        };
        this.deleteForCityStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // Unlike the user-only delete, this keeps the user's rows in other cities.
                return "Delete from RECENTSEARCHES where CityID=? AND UserID=?";
            }
        };
        this.deleteOlderThanStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // Rows of this deeplink, icon and title whose time is not among the user's newest
                // `limit` times.
                return "Delete from RECENTSEARCHES where Timestamp not in (Select Timestamp from RECENTSEARCHES where UserID=? order by Timestamp desc limit ?) AND Deeplink=? AND PrefixIconCode=? AND Title=?";
            }
        };
    }

    /**
     * As a Kotlin suspend function seen from Java, this returns Object: either the Integer result
     * or the coroutine suspension marker.
     */
    public Object insertOrUpdate(final String title, final String deeplink, final int cityId, final int userId, final String prefixIconCode, final String trackingTableName, final String trackingPayload, Continuation<? super Integer> continuation) {
        // The work runs through RecentSearchWrites inside a transaction wrapper, so all its steps
        // share one transaction and commit together.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Integer>, Object>() {

            @Override
            public Object invoke(Continuation<? super Integer> transactionContinuation) {
                // The work gets this DAO and the transaction's own continuation, so its suspending
                // steps resume inside the transaction's context rather than the caller's.
                return RecentSearchWrites.insertOrUpdate(RecentSearchDao2.this, title, deeplink, cityId, userId, prefixIconCode, trackingTableName, trackingPayload, transactionContinuation);
            }
        }, continuation);
    }

    /**
     * Rewrites only the timestamp, deeplink and tracking fields of the row with this id; title,
     * icon, city and user stay as stored. Returns the number of rows changed, which is 0 when no
     * row has this id.
     */
    public Object updateRecentSearch(final long timestamp, final int id, final String deeplink, final String trackingTableName, final String trackingPayload, Continuation<? super Integer> continuation) {
        // true makes Room run the callable as a write on its transaction executor; the read
        // methods below pass false.
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement statement = RecentSearchDao2.this.updateStatement.acquire();
                statement.bindLong(1, timestamp);
                String deeplinkValue = deeplink;
                if (deeplinkValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, deeplinkValue);
                }
                String tableNameValue = trackingTableName;
                if (tableNameValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tableNameValue);
                }
                String payloadValue = trackingPayload;
                if (payloadValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, payloadValue);
                }
                // The id goes last to match the placeholder in the WHERE clause.
                statement.bindLong(5, id);
                // beginTransaction opens the transaction and setTransactionSuccessful marks it
                // successful. endTransaction in the finally block ends it, so an exception from
                // executeUpdateDelete leaves the update uncommitted.
                RecentSearchDao2.this.database.beginTransaction();
                try {
                    Integer updatedRows = statement.executeUpdateDelete();
                    RecentSearchDao2.this.database.setTransactionSuccessful();
                    return updatedRows;
                } finally {
                    RecentSearchDao2.this.database.endTransaction();
                    // The release runs after endTransaction, in finally, so the compiled statement
                    // is freed even when the update throws.
                    RecentSearchDao2.this.updateStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecentSearches(final int cityId, final int userId, final int limit, Continuation<? super List<RecentSearch>> continuation) {
        // The pooled query is bound here, before execution, and released inside the callable's
        // finally, so it must not be used after the call runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from RECENTSEARCHES where CityID=? AND UserID=? order by Timestamp desc limit ?", 3);
        query.bindLong(1, cityId);
        query.bindLong(2, userId);
        // For example, 8 matching rows with limit 5 give the 5 newest; limit 0 gives an empty
        // list, and a negative limit means no limit in SQLite.
        query.bindLong(3, limit);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<RecentSearch>>() {

            @Override
            public List<RecentSearch> call() throws Exception {
                // false skips copying the cursor into memory and null passes no cancellation
                // signal.
                Cursor cursor = DBUtil.query(RecentSearchDao2.this.database, query, false, null);
                try {
                    // Each lookup throws if a column is missing, so a schema mismatch fails here
                    // instead of yielding wrong fields.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
                    int deeplinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Deeplink");
                    int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UserID");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Timestamp");
                    int prefixIconCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PrefixIconCode");
                    int trackingTableNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TrackingTableName");
                    int trackingPayloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TrackingPayload");
                    // Presizing to the row count avoids regrowing the list in the loop.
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
                        // The constructor takes no id, so it is set afterwards; the isNull check
                        // keeps a NULL id as null.
                        recentSearch.setRowId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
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

    /**
     * Returns no row count; the catch ends the transaction and rethrows on failure, while the
     * success path ends it before returning.
     */
    public Object insertRecentSearch(final RecentSearch recentSearch, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                // Because the transaction is marked successful only after insert returns, a
                // failing insert leaves nothing behind.
                RecentSearchDao2.this.database.beginTransaction();
                try {
                    RecentSearchDao2.this.insertAdapter.insert(recentSearch);
                    RecentSearchDao2.this.database.setTransactionSuccessful();
                    Unit unit = Unit.INSTANCE;
                    RecentSearchDao2.this.database.endTransaction();
                    return unit;
                } catch (Throwable th) {
                    RecentSearchDao2.this.database.endTransaction();
                    throw th;
                }
            }
        }, continuation);
    }

    @Override
    public Object clearRecentSearches(final int userId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement statement = RecentSearchDao2.this.deleteByUserStatement.acquire();
                statement.bindLong(1, userId);
                RecentSearchDao2.this.database.beginTransaction();
                try {
                    Integer deletedRows = statement.executeUpdateDelete();
                    RecentSearchDao2.this.database.setTransactionSuccessful();
                    return deletedRows;
                } finally {
                    RecentSearchDao2.this.database.endTransaction();
                    RecentSearchDao2.this.deleteByUserStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Blocking, not suspending: it runs on the calling thread and returns the count directly.
     */
    public int getRecentSearchCount(int cityId, int userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select count(*) from RECENTSEARCHES where CityID=? AND UserID=?", 2);
        query.bindLong(1, cityId);
        query.bindLong(2, userId);
        // Room checks here that this blocking query is not issued from within a suspending
        // transaction and throws if it is.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // count(*) yields one row, so the 0 fallback applies only if the cursor comes back
            // empty.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Removes the oldest search for this city and user, so the result is 0 or 1.
     */
    public Object deleteOldestRecentSearch(final int cityId, final int userId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement statement = RecentSearchDao2.this.deleteOldestStatement.acquire();
                statement.bindLong(1, cityId);
                statement.bindLong(2, userId);
                RecentSearchDao2.this.database.beginTransaction();
                try {
                    Integer deletedRows = statement.executeUpdateDelete();
                    RecentSearchDao2.this.database.setTransactionSuccessful();
                    return deletedRows;
                } finally {
                    RecentSearchDao2.this.database.endTransaction();
                    RecentSearchDao2.this.deleteOldestStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns every row with this exact title for the city and user, in no set order.
     */
    public Object getRecentSearchesByTitle(final String title, final int cityId, final int userId, Continuation<? super List<RecentSearch>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from RECENTSEARCHES where CityID=? AND UserID=? AND Title=?", 3);
        query.bindLong(1, cityId);
        query.bindLong(2, userId);
        // A null title binds NULL, and Title=NULL is never true in SQL, so the list comes back
        // empty.
        if (title == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, title);
        }
        return CoroutinesRoom.execute(this.database, false, new Callable<List<RecentSearch>>() {

            @Override
            public List<RecentSearch> call() throws Exception {
                Cursor cursor = DBUtil.query(RecentSearchDao2.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
                    int deeplinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Deeplink");
                    int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UserID");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Timestamp");
                    int prefixIconCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PrefixIconCode");
                    int trackingTableNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TrackingTableName");
                    int trackingPayloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TrackingPayload");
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
                        recentSearch.setRowId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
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

    @Override
    public Object insertSearch(String title, String deeplink, int cityId, int userId, String prefixIconCode, String trackingTableName, String trackingPayload, Continuation<? super Integer> continuation) {
        // Same work as insertOrUpdate, exposed under the interface's name.
        return insertOrUpdate(title, deeplink, cityId, userId, prefixIconCode, trackingTableName, trackingPayload, continuation);
    }

    @Override
    public Object deleteSearch(final RecentSearch recentSearch, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                // A search that was never stored has no id and deletes nothing.
                Integer rowId = recentSearch.getRowId();
                if (rowId == null) {
                    return Unit.INSTANCE;
                }
                // The Integer id is unboxed to a long for the bind.
                SupportSQLiteStatement statement = RecentSearchDao2.this.deleteByIdStatement.acquire();
                statement.bindLong(1, rowId);
                // The deleted-row count is dropped; callers only get Unit.
                executeDelete(RecentSearchDao2.this.deleteByIdStatement, statement);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object deleteForUser(final int cityId, final int userId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement statement = RecentSearchDao2.this.deleteForCityStatement.acquire();
                statement.bindLong(1, cityId);
                statement.bindLong(2, userId);
                return executeDelete(RecentSearchDao2.this.deleteForCityStatement, statement);
            }
        }, continuation);
    }

    @Override
    public Object deleteOlderThan(final long limit, final int userId, final String deeplink, final String title, final String prefixIconCode, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement statement = RecentSearchDao2.this.deleteOlderThanStatement.acquire();
                statement.bindLong(1, userId);
                statement.bindLong(2, limit);
                // These three strings have no NULL branch, so deeplink, prefixIconCode and title
                // must be non-null.
                statement.bindString(3, deeplink);
                statement.bindString(4, prefixIconCode);
                statement.bindString(5, title);
                return executeDelete(RecentSearchDao2.this.deleteOlderThanStatement, statement);
            }
        }, continuation);
    }

    @Override
    public Object countForUser(int userId, Continuation<? super Integer> continuation) {
        // Counts the user's rows across every city, unlike getRecentSearchCount, which is limited
        // to one city.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select count(UserID) from RECENTSEARCHES where UserID=?", 1);
        query.bindLong(1, userId);
        return CoroutinesRoom.execute(this.database, false, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(RecentSearchDao2.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public int countSearches(int cityId, int userId) {
        // Blocking, like the method it delegates to.
        return getRecentSearchCount(cityId, userId);
    }

    /**
     * Runs a bound delete in its own transaction and hands the shared statement back; returns the
     * rows deleted.
     */
    private Integer executeDelete(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        // The caller acquires and binds; this method owns the rest of the statement's lifecycle.
        this.database.beginTransaction();
        try {
            Integer deletedRows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return deletedRows;
        } finally {
            this.database.endTransaction();
            // The statement goes back to its shared slot even when the delete throws, so callers
            // must not touch it after this returns.
            shared.release(statement);
        }
    }
}
