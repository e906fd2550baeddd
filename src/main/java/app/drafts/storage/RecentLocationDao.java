/*
 * Stores and reads recent location entries in the Z_RECENT_LOCATIONS table, keyed by an
 * EntityId/EntityType pair with a timestamp and an optional byte bundle. The constructor prepares
 * one insert adapter and two reusable statements, one for update and one for delete, all bound to
 * the same database. The suspending methods run these through CoroutinesRoom.execute, and each
 * write runs inside its own begin/commit/end transaction. The two read methods each return at most
 * ten rows, newest first, as ZRecentLocationEntity objects. clear() starts a background coroutine
 * instead of suspending, and insertLocation/getLocations hand off to the LocationRepository
 * default implementations.
 */
package app.drafts.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.zomato.db.ZLocationDAOClearZlocationDBClosure2;
import com.library.zomato.ordering.location.model.ZomatoLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class RecentLocationDao implements LocationRepository {
    /**
     * Shared by every statement and query below; all transactions begin and end on this instance.
     */
    public final RoomDatabase database;
    /**
     * Used only by saveRecentEntity.
     */
    public final EntityInsertionAdapter<ZRecentLocationEntity> insertionAdapter;
    /**
     * Used only by insertEntity; acquire and release pair around each use so the compiled
     * statement can be reused between calls.
     */
    public final SharedSQLiteStatement updateStatement;
    public final SharedSQLiteStatement clearStatement;

    public RecentLocationDao(RoomDatabase database) {
        this.database = database;
        // Binds values in the same order as the INSERT column list (id, EntityId, EntityType,
        // Timestamp, Bundle); a null type or bundle is written as SQL NULL, not as an empty value.
        this.insertionAdapter = new EntityInsertionAdapter<ZRecentLocationEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ZRecentLocationEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getEntityId());
                if (entity.getEntityType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEntityType());
                }
                statement.bindLong(4, entity.getTimestamp());
                if (entity.getBundle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, entity.getBundle());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged, so an entity
                // with id 7 is inserted as 7; OR ABORT makes a constraint conflict throw instead
                // of replacing the row.
                return "INSERT OR ABORT INTO `Z_RECENT_LOCATIONS` (`id`,`EntityId`,`EntityType`,`Timestamp`,`Bundle`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A row changes only when both EntityId and EntityType match; since NULL never
                // equals anything in SQL, a null entityType matches no rows.
                return "UPDATE Z_RECENT_LOCATIONS SET timestamp = ?,Bundle = ? WHERE EntityId = ? AND EntityType = ?";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row is removed.
                return "DELETE FROM Z_RECENT_LOCATIONS";
            }
        };
    }

    /**
     * The caller gets control back at once and cannot wait for or observe the delete; the
     * coroutine lives in GlobalScope, so it is not cancelled with any caller's scope.
     */
    @Override
    public void clear() {
        // clears the table in the background; failures go to the crash logging handler
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO().plus(new CrashLoggingHandler(CoroutineExceptionHandler.Key)), CoroutineStart.DEFAULT, new ZLocationDAOClearZlocationDBClosure2(this));
    }

    /**
     * Passes this DAO to the interface's default body so that body can call back into the methods
     * here.
     */
    @Override
    public Object insertLocation(ZomatoLocation location, Continuation<? super Integer> continuation) {
        return LocationRepository.DefaultImpls.insertLocation(this, location, continuation);
    }

    /**
     * Despite taking insert-style arguments, this runs the UPDATE statement and resolves to the
     * number of rows changed, which is 0 when no row has this EntityId/EntityType pair.
     */
    @Override
    public Object insertEntity(final long timestamp, final byte[] bundle, final int entityId, final String entityType, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer num;
                SupportSQLiteStatement statement = RecentLocationDao.this.updateStatement.acquire();
                // Positions follow the UPDATE placeholders: 1 timestamp, 2 Bundle, 3 EntityId, 4
                // EntityType.
                statement.bindLong(1, timestamp);
                if (bundle == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, bundle);
                }
                statement.bindLong(3, entityId);
                if (entityType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entityType);
                }
                // This begins the transaction. Commit only happens if statement.executeUpdateDelete() returns
                // without throwing; otherwise the finally block ends the transaction uncommitted.
                RecentLocationDao.this.database.beginTransaction();
                try {
                    // Counts every matching row, so two stored rows with the same EntityId and
                    // EntityType both get the new timestamp and the result is 2.
                    num = Integer.valueOf(statement.executeUpdateDelete());
                    RecentLocationDao.this.database.setTransactionSuccessful();
                } finally {
                    RecentLocationDao.this.database.endTransaction();
                    // Returns the shared statement for reuse, but only when this call got the cached
                    // instance; a separately created statement is left alone.
                    RecentLocationDao.this.updateStatement.release(statement);
                }
                return num;
            }
        }, continuation);
    }

    @Override
    public Object getLocations(Continuation<? super List<ZomatoLocation>> continuation) {
        return LocationRepository.DefaultImpls.getLocations(this, continuation);
    }

    /**
     * Follows the same transaction steps as insertEntity, written as catch-and-rethrow: whether
     * the delete succeeds or throws, the transaction is ended and the statement released once
     * before returning or rethrowing.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = RecentLocationDao.this.clearStatement.acquire();
                RecentLocationDao.this.database.beginTransaction();
                Unit unit;
                try {
                    statement.executeUpdateDelete();
                    RecentLocationDao.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    RecentLocationDao.this.database.endTransaction();
                    RecentLocationDao.this.clearStatement.release(statement);
                    throw th;
                }
                RecentLocationDao.this.database.endTransaction();
                RecentLocationDao.this.clearStatement.release(statement);
                return unit;
            }
        }, continuation);
    }

    /**
     * The insert and the commit share one transaction; if the insert throws, for example on an OR
     * ABORT conflict, setTransactionSuccessful is skipped and endTransaction leaves nothing
     * written.
     */
    @Override
    public Object saveRecentEntity(final ZRecentLocationEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RecentLocationDao.this.database.beginTransaction();
                try {
                    RecentLocationDao.this.insertionAdapter.insert(entity);
                    RecentLocationDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentLocationDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecentLocations(Continuation<? super List<ZRecentLocationEntity>> continuation) {
        // The query takes no arguments (count 0) and is built on the calling thread; it is
        // released in the finally block below after its cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Z_RECENT_LOCATIONS ORDER BY timestamp DESC LIMIT 10", 0);
        // false means this read runs without a transaction, unlike the writes above.
        return CoroutinesRoom.execute(this.database, false, new Callable<List<ZRecentLocationEntity>>() {
            @Override
            public List<ZRecentLocationEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(RecentLocationDao.this.database, query, false, null);
                try {
                    // column indexes
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EntityId");
                    int entityTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EntityType");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Timestamp");
                    int bundleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Bundle");
                    // Sizing the list to the row count avoids regrowth; with the LIMIT, the count
                    // is never above ten.
                    ArrayList<ZRecentLocationEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id and EntityId are read as int and Timestamp as long, matching the
                        // entity constructor's argument order.
                        list.add(new ZRecentLocationEntity(cursor.getInt(idIndex), cursor.getInt(entityIdIndex), cursor.getString(entityTypeIndex), cursor.getLong(timestampIndex), cursor.getBlob(bundleIndex)));
                    }
                    return list;
                } finally {
                    // The cursor is closed before the query is released, and both happen even when
                    // a column lookup throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Works like getRecentLocations but keeps only rows for one EntityId/EntityType pair; the
     * arguments are bound before execution, and a null entityType binds NULL, which yields an
     * empty list.
     */
    public Object getRecentForEntity(int entityId, String entityType, Continuation<? super List<ZRecentLocationEntity>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Z_RECENT_LOCATIONS WHERE EntityId = ? AND EntityType = ?  ORDER BY timestamp DESC LIMIT 10", 2);
        query.bindLong(1, entityId);
        if (entityType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, entityType);
        }
        return CoroutinesRoom.execute(this.database, false, new Callable<List<ZRecentLocationEntity>>() {
            @Override
            public List<ZRecentLocationEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(RecentLocationDao.this.database, query, false, null);
                try {
                    // column indexes
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EntityId");
                    int entityTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EntityType");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Timestamp");
                    int bundleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Bundle");
                    ArrayList<ZRecentLocationEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new ZRecentLocationEntity(cursor.getInt(idIndex), cursor.getInt(entityIdIndex), cursor.getString(entityTypeIndex), cursor.getLong(timestampIndex), cursor.getBlob(bundleIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
