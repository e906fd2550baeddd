package app.drafts.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.common.CoroutineUtils;
import com.application.zomato.db.ZLocationDAOClearZlocationDBClosure2;
import com.library.zomato.ordering.location.model.ZomatoLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Room-style data access for the Z_RECENT_LOCATIONS table. Every write runs inside a
 * begin/commit/end transaction on the database, and reads return at most 10 rows, newest timestamp
 * first.
 */
public final class RecentLocationDao implements LocationRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RecentLocationEntity> insertionAdapter;
    public final SharedSQLiteStatement updateStatement;
    public final SharedSQLiteStatement clearStatement;

    public RecentLocationDao(RoomDatabase database) {
        this.database = database;
        // Binds one entity to the INSERT below. The placeholder order must match the column list
        // exactly: id, EntityId, EntityType, Timestamp, Bundle.
        this.insertionAdapter = new EntityInsertionAdapter<RecentLocationEntity>(database) {
            @Override
            public void d(FrameworkSQLiteStatement statement, RecentLocationEntity entity) {
                // An id of 0 reaches SQL as nullif(0, 0), which is NULL, so SQLite assigns a fresh
                // row id. Example: id 0 gives an auto id, while id 7 inserts row 7 and aborts if
                // row 7 already exists.
                statement.a.bindLong(1, entity.id);
                statement.a.bindLong(2, entity.getEntityId());
                // A null type is bound as SQL NULL rather than an empty string.
                if (entity.getEntityType() == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, entity.getEntityType());
                }
                statement.a.bindLong(4, entity.getTimestamp());
                if (entity.getBundle() == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindBlob(5, entity.getBundle());
                }
            }

            @Override
            public String b() {
                // With OR ABORT, a constraint violation fails the statement and throws instead of
                // replacing the existing row.
                return "INSERT OR ABORT INTO `Z_RECENT_LOCATIONS` (`id`,`EntityId`,`EntityType`,`Timestamp`,`Bundle`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                // The rows are matched by the EntityId and EntityType pair. A NULL type never
                // equals anything in SQL, so a null entityType updates zero rows.
                return "UPDATE Z_RECENT_LOCATIONS SET timestamp = ?,Bundle = ? WHERE EntityId = ? AND EntityType = ?";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                return "DELETE FROM Z_RECENT_LOCATIONS";
            }
        };
    }

    @Override
    public void clear() {
        // clears the table in the background; failures go to the crash logging handler
        CoroutineUtils.launch(GlobalScope.INSTANCE, Dispatchers.b.plus(new CrashLoggingHandler(CoroutineExceptionHandler.Key)), null, new ZLocationDAOClearZlocationDBClosure2(this, null), 2, null);
    }

    @Override
    public Object insertLocation(ZomatoLocation location, Continuation<? super Integer> continuation) {
        return n7.b0.a.b(this, location, continuation);
    }

    @Override
    public Object updateLocation(final long timestamp, final byte[] bundle, final int entityId, final String entityType, Continuation<? super Integer> continuation) {
        // Passing true marks this as a write transaction for Room's coroutine runner. The result
        // is the number of rows updated.
        return CoroutinesRoom.a(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer num;
                FrameworkSQLiteStatement statement = RecentLocationDao.this.updateStatement.a();
                statement.a.bindLong(1, timestamp);
                if (bundle == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindBlob(2, bundle);
                }
                statement.a.bindLong(3, entityId);
                if (entityType == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, entityType);
                }
                // This begins the transaction. Commit only happens if statement.b() returns
                // without throwing; otherwise the finally block ends the transaction uncommitted.
                RecentLocationDao.this.database.c();
                try {
                    num = Integer.valueOf(statement.b());
                    RecentLocationDao.this.database.l();
                } finally {
                    RecentLocationDao.this.database.g();
                    SharedSQLiteStatement sharedStatement = RecentLocationDao.this.updateStatement;
                    // Returns the shared statement for reuse, but only when this call got the
                    // cached instance. A separately created statement is left alone.
                    if (statement == sharedStatement.c) {
                        sharedStatement.a_4.set(false);
                    }
                }
                return num;
            }
        }, continuation);
    }

    @Override
    public Object getAllLocations(Continuation<? super List<ZomatoLocation>> continuation) {
        return n7.b0.a.P(this, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Deletes every row as a suspendable transaction, unlike clear(), which does not wait.
        return CoroutinesRoom.a(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                FrameworkSQLiteStatement statement = RecentLocationDao.this.clearStatement.a();
                RecentLocationDao.this.database.c();
                Unit unit;
                try {
                    statement.b();
                    RecentLocationDao.this.database.l();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    RecentLocationDao.this.database.g();
                    RecentLocationDao.this.clearStatement.c(statement);
                    throw th;
                }
                RecentLocationDao.this.database.g();
                SharedSQLiteStatement sharedStatement = RecentLocationDao.this.clearStatement;
                if (statement == sharedStatement.c) {
                    sharedStatement.a_4.set(false);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object insertEntry(final RecentLocationEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.a(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RecentLocationDao.this.database.c();
                try {
                    // Inserts exactly one entity. A conflicting id throws, and the transaction
                    // then rolls back through the finally block.
                    RecentLocationDao.this.insertionAdapter.f(entity);
                    RecentLocationDao.this.database.l();
                    return Unit.INSTANCE;
                } finally {
                    RecentLocationDao.this.database.g();
                }
            }
        }, continuation);
    }

    public Object getRecentLocations(Continuation<? super List<RecentLocationEntity>> continuation) {
        // Returns the 10 most recent entries overall. A shorter or empty table yields a shorter or
        // empty list, never null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.e("SELECT * FROM Z_RECENT_LOCATIONS ORDER BY timestamp DESC LIMIT 10", 0);
        return CoroutinesRoom.a(this.database, false, new Callable<List<RecentLocationEntity>>() {
            @Override
            public List<RecentLocationEntity> call() throws Exception {
                Cursor cursor = DBUtil.c(RecentLocationDao.this.database, query, false, null);
                try {
                    // column indexes
                    int idIndex = m7.a.b.b.g.k.w(cursor, "id");
                    int entityIdIndex = m7.a.b.b.g.k.w(cursor, "EntityId");
                    int entityTypeIndex = m7.a.b.b.g.k.w(cursor, "EntityType");
                    int timestampIndex = m7.a.b.b.g.k.w(cursor, "Timestamp");
                    int bundleIndex = m7.a.b.b.g.k.w(cursor, "Bundle");
                    // The list is presized to the cursor's row count, which is at most 10 because
                    // of the LIMIT.
                    ArrayList<RecentLocationEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new RecentLocationEntity(cursor.getInt(idIndex), cursor.getInt(entityIdIndex), cursor.getString(entityTypeIndex), cursor.getLong(timestampIndex), cursor.getBlob(bundleIndex)));
                    }
                    return list;
                } finally {
                    // The cursor must be closed before the query is released, and both happen even
                    // if mapping a row throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    public Object getRecentForEntity(int entityId, String entityType, Continuation<? super List<RecentLocationEntity>> continuation) {
        // The same shape as getRecentLocations, filtered to one entity. A null entityType binds
        // NULL, which matches no rows under = comparison.
        final RoomSQLiteQuery query = RoomSQLiteQuery.e("SELECT * FROM Z_RECENT_LOCATIONS WHERE EntityId = ? AND EntityType = ?  ORDER BY timestamp DESC LIMIT 10", 2);
        query.f(1, entityId);
        if (entityType == null) {
            query.h(2);
        } else {
            query.i(2, entityType);
        }
        return CoroutinesRoom.a(this.database, false, new Callable<List<RecentLocationEntity>>() {
            @Override
            public List<RecentLocationEntity> call() throws Exception {
                Cursor cursor = DBUtil.c(RecentLocationDao.this.database, query, false, null);
                try {
                    // column indexes
                    int idIndex = m7.a.b.b.g.k.w(cursor, "id");
                    int entityIdIndex = m7.a.b.b.g.k.w(cursor, "EntityId");
                    int entityTypeIndex = m7.a.b.b.g.k.w(cursor, "EntityType");
                    int timestampIndex = m7.a.b.b.g.k.w(cursor, "Timestamp");
                    int bundleIndex = m7.a.b.b.g.k.w(cursor, "Bundle");
                    ArrayList<RecentLocationEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new RecentLocationEntity(cursor.getInt(idIndex), cursor.getInt(entityIdIndex), cursor.getString(entityTypeIndex), cursor.getLong(timestampIndex), cursor.getBlob(bundleIndex)));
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
