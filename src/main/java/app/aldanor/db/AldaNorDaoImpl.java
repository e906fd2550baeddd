/*
 * Persists one story collection per storyId. Each public method builds a Callable inner class that
 * does the database work and passes it to CoroutinesRoom, which suspends the caller until it
 * finishes. A read maps the first row matching the id into a ZStoryEntity, or returns null when no
 * row matches. A save replaces a row that conflicts on a key, and each update changes one column
 * of the matching rows. The converter, insert adapter and two shared statements are built once in
 * the constructor and reused by every call, while saveCollection and upsertAll pass this DAO to
 * the interface's default implementations.
 */
package app.aldanor.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData;

import app.stories.StoriesGsonHolder;
import app.stories.AldaNorCollectionTypeToken;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for Z_STORIES. Each operation runs through CoroutinesRoom, writes inside a transaction,
 * and the story column stores AldaNorCollectionData as Gson JSON.
 */
public final class AldaNorDaoImpl implements ZStoryDataSource {
    /**
     * The same Gson holder is used by the insert adapter to write the story JSON and by
     * GetStoryCallable to read it back, so both directions share one configuration.
     */
    public final StoriesGsonHolder converter = new StoriesGsonHolder();
    /**
     * Binds a ZStoryEntity to the INSERT OR REPLACE statement built in the constructor; on a key
     * conflict the existing row is replaced instead of the insert failing.
     */
    public final EntityInsertionAdapter<ZStoryEntity> insertAdapter;

    public final RoomDatabase database;
    /**
     * Cached UPDATE statements; each update callable acquires one, binds the new value at position
     * 1 and the id at position 2, and releases it in its finally block.
     */
    public final SharedSQLiteStatement updateStoryIndexStatement;
    public final SharedSQLiteStatement updateWatchedStatement;

    /**
     * Runs a pre-bound SELECT once and turns at most one row into a ZStoryEntity; the query
     * belongs to this callable and is released after that single run.
     */
    public class GetStoryCallable implements Callable<ZStoryEntity> {

        public final RoomSQLiteQuery query;

        public GetStoryCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        public ZStoryEntity call() throws Exception {
            ZStoryEntity zStoryEntity = null;
            Cursor cursor = DBUtil.query(AldaNorDaoImpl.this.database, this.query, false, null);
            try {
                // Column positions are looked up by name, so a missing column throws before any
                // row is read, and the finally block still closes the cursor and releases the
                // query.
                int storyIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                int storyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "story");
                int currentStoryIndexIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "currentStoryIndex");
                int isWatchedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isWatched");
                // Only the first row is used; when nothing matches, moveToFirst is false, the
                // entity stays null and null is returned.
                if (cursor.moveToFirst()) {
                    boolean watched = false;
                    String storyId = cursor.getString(storyIdIndex);
                    String storyJson = cursor.getString(storyIndex);
                    // The story column holds the collection serialized as JSON
                    StoriesGsonHolder storiesGsonHolder = AldaNorDaoImpl.this.converter;
                    // The token's Type tells Gson what to build from the JSON string, and the
                    // result is cast to AldaNorCollectionData.
                    Type type = new AldaNorCollectionTypeToken().getType();
                    AldaNorCollectionData story = (AldaNorCollectionData) storiesGsonHolder.getGson().fromJson(storyJson, type);
                    int currentStoryIndex = cursor.getInt(currentStoryIndexIndex);
                    // The flag is stored as an integer and any non-zero value reads as watched, so
                    // 1 becomes true and 0 stays false.
                    if (cursor.getInt(isWatchedIndex) != 0) {
                        watched = true;
                    }
                    zStoryEntity = new ZStoryEntity(storyId, story, currentStoryIndex, watched);
                }
                return zStoryEntity;
            } finally {
                // These run even when parsing throws, so the cursor is closed and the pooled query
                // goes back to Room in every case.
                cursor.close();
                this.query.release();
            }
        }
    }

    public class InsertCallable implements Callable<Unit> {

        public final ZStoryEntity entity;

        public InsertCallable(ZStoryEntity zStoryEntity) {
            this.entity = zStoryEntity;
        }

        @Override
        public Unit call() throws Exception {
            // Insert and commit share one transaction; if insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls the write back.
            AldaNorDaoImpl.this.database.beginTransaction();
            try {
                AldaNorDaoImpl.this.insertAdapter.insert(this.entity);
                AldaNorDaoImpl.this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                AldaNorDaoImpl.this.database.endTransaction();
            }
        }
    }

    public class UpdateStoryIndexCallable implements Callable<Unit> {

        public final String storyId;

        public final int index;

        public UpdateStoryIndexCallable(String storyId, int index) {
            this.storyId = storyId;
            this.index = index;
        }

        @Override
        public Unit call() throws Exception {
            SupportSQLiteStatement statement = AldaNorDaoImpl.this.updateStoryIndexStatement.acquire();
            // Positions follow the SQL text: 1 is the new currentStoryIndex and 2 is the storyId
            // in the WHERE clause.
            statement.bindLong(1, (long) this.index);
            String id = this.storyId;
            // A null id is bound as SQL NULL; because storyId = NULL is never true in SQL, that
            // update changes no rows.
            if (id == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, id);
            }
            AldaNorDaoImpl.this.database.beginTransaction();
            try {
                // The changed-row count is discarded, so updating an unknown storyId completes
                // without error.
                statement.executeUpdateDelete();
                AldaNorDaoImpl.this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                AldaNorDaoImpl.this.database.endTransaction();
                // Only the shared cached statement holds the lock; release leaves a freshly created
                // one alone.
                AldaNorDaoImpl.this.updateStoryIndexStatement.release(statement);
            }
        }
    }

    public class UpdateWatchedCallable implements Callable<Unit> {

        public final String storyId;

        public final boolean watched;

        public UpdateWatchedCallable(String storyId, boolean watched) {
            this.storyId = storyId;
            this.watched = watched;
        }

        @Override
        public Unit call() throws Exception {
            SupportSQLiteStatement statement = AldaNorDaoImpl.this.updateWatchedStatement.acquire();
            // The boolean is stored as 1 or 0, matching how GetStoryCallable reads any non-zero
            // value as watched.
            statement.bindLong(1, (long) (this.watched ? 1 : 0));
            String id = this.storyId;
            if (id == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, id);
            }
            AldaNorDaoImpl.this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                AldaNorDaoImpl.this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                AldaNorDaoImpl.this.database.endTransaction();
                AldaNorDaoImpl.this.updateWatchedStatement.release(statement);
            }
        }
    }

    public AldaNorDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Builds the insert adapter and the two shared update statements, all bound to the same
        // database that the callables use for their transactions.
        this.insertAdapter = new EntityInsertionAdapter<ZStoryEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Z_STORIES` (`storyId`,`story`,`currentStoryIndex`,`isWatched`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ZStoryEntity zStoryEntity) {
                String storyId = zStoryEntity.getStoryId();
                if (storyId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, storyId);
                }
                StoriesGsonHolder storiesGsonHolder = AldaNorDaoImpl.this.converter;
                AldaNorCollectionData story = zStoryEntity.getStory();
                String json = storiesGsonHolder.getGson().toJson(story);
                statement.bindString(2, json);
                statement.bindLong(3, zStoryEntity.getCurrentStoryIndex());
                statement.bindLong(4, zStoryEntity.isWatched() ? 1 : 0);
            }
        };
        this.updateStoryIndexStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "UPDATE Z_STORIES SET currentStoryIndex = ? WHERE storyId = ?";
            }
        };
        this.updateWatchedStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "UPDATE Z_STORIES SET isWatched = ? WHERE storyId = ?";
            }
        };
    }

    @Override
    public Object getStory(String storyId, Continuation<? super ZStoryEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Z_STORIES WHERE storyId = ?", 1);
        if (storyId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, storyId);
        }
        return CoroutinesRoom.execute(this.database, false, new GetStoryCallable(query), continuation);
    }

    @Override
    public Object saveEntity(ZStoryEntity zStoryEntity, Continuation<? super Unit> continuation) {
        // true asks CoroutinesRoom to run the callable in a transaction context, and the callable
        // also opens its own transaction around the insert.
        return CoroutinesRoom.execute(this.database, true, new InsertCallable(zStoryEntity), continuation);
    }

    @Override
    public Object updateStoryIndex(String storyId, int index, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateStoryIndexCallable(storyId, index), continuation);
    }

    @Override
    public Object updateWatched(String storyId, boolean watched, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateWatchedCallable(storyId, watched), continuation);
    }

    @Override
    public Object saveCollection(final AldaNorCollectionData aldaNorCollectionData, Continuation<? super Unit> continuation) {
        // Delegates to the interface's default implementation, passing this DAO so that the
        // default code can call back into the methods here.
        return ZStoryDataSource.DefaultImpls.saveCollection(this, aldaNorCollectionData, continuation);
    }

    @Override
    public Object upsertAll(List<AldaNorCollectionData> list, Continuation<? super Unit> continuation) {
        return ZStoryDataSource.DefaultImpls.upsertAll(this, list, continuation);
    }
}
