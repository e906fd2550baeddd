/*
 * Reads and writes rows of the UPLOADS table (ID, UserID, Timestamp, Type, Bundle) through a Room
 * database. The constructor prepares three statement adapters that bind an UploadEntity's fields
 * to numbered placeholders. add, delete and update each run one adapter inside its own
 * transaction, while getAll runs a one-parameter query and rebuilds entities from the cursor.
 */
package app.drafts.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class UploadDaoImpl implements SyncMarker {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UploadEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<UploadEntity> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<UploadEntity> updateAdapter;

    public UploadDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Placeholders are bound by 1-based position in the order of the column list. nullif(?, 0)
        // turns an ID of 0 into NULL, so an entity with id 0 is inserted with no ID value. Because
        // of INSERT OR REPLACE, an entity with id 7 replaces any row whose key conflicts with 7.
        this.insertionAdapter = new EntityInsertionAdapter<UploadEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UploadEntity uploadEntity) {
                supportSQLiteStatement.bindLong(1, uploadEntity.getId());
                supportSQLiteStatement.bindLong(2, uploadEntity.getUserId());
                supportSQLiteStatement.bindLong(3, uploadEntity.getTimestamp());
                supportSQLiteStatement.bindLong(4, uploadEntity.getType());
                byte[] bundle = uploadEntity.getBundle();
                // A null bundle is bound as SQL NULL, and getAll maps it back to null.
                if (bundle == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindBlob(5, bundle);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `UPLOADS` (`ID`,`UserID`,`Timestamp`,`Type`,`Bundle`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Binds only the id, so deletion matches on ID alone and ignores the entity's other
        // fields.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UploadEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UploadEntity uploadEntity) {
                supportSQLiteStatement.bindLong(1, uploadEntity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `UPLOADS` WHERE `ID` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UploadEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UploadEntity uploadEntity) {
                supportSQLiteStatement.bindLong(1, uploadEntity.getId());
                supportSQLiteStatement.bindLong(2, uploadEntity.getUserId());
                supportSQLiteStatement.bindLong(3, uploadEntity.getTimestamp());
                supportSQLiteStatement.bindLong(4, uploadEntity.getType());
                byte[] bundle = uploadEntity.getBundle();
                if (bundle == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindBlob(5, bundle);
                }
                // Parameter 6 is the WHERE key, and the same id also fills parameter 1, so an
                // update never moves a row to a new ID. OR REPLACE removes any other row the new
                // values would clash with on a unique constraint.
                supportSQLiteStatement.bindLong(6, uploadEntity.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `UPLOADS` SET `ID` = ?,`UserID` = ?,`Timestamp` = ?,`Type` = ?,`Bundle` = ? WHERE `ID` = ?";
            }
        };
    }

    @Override
    public long add(UploadEntity entity) {
        // setTransactionSuccessful is reached only if the insert returns, so a throw makes
        // endTransaction roll back. The returned value is the new row id.
        this.database.beginTransaction();
        try {
            long rowId = this.insertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<UploadEntity> getAll(int userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UPLOADS WHERE UserID = ?", 1);
        query.bindLong(1, userId);
        // Cursor columns are looked up by name, and getColumnIndexOrThrow fails at once if one is
        // missing. A user with no rows gets an empty list.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UserID");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Timestamp");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Type");
            int bundleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Bundle");
            List<UploadEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new UploadEntity(cursor.getInt(idIndex), cursor.getInt(userIdIndex), cursor.getLong(timestampIndex), cursor.getInt(typeIndex), cursor.isNull(bundleIndex) ? null : cursor.getBlob(bundleIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int delete(UploadEntity entity) {
        this.database.beginTransaction();
        try {
            // handle returns the number of rows affected, which is 0 when no row has that ID.
            int rows = this.deletionAdapter.handle(entity);
            this.database.setTransactionSuccessful();
            return rows;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(UploadEntity entity) {
        this.database.beginTransaction();
        try {
            // Uses the same transaction pattern as add; the count is 0 when the WHERE ID matches
            // nothing.
            int rows = this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
            return rows;
        } finally {
            this.database.endTransaction();
        }
    }
}
