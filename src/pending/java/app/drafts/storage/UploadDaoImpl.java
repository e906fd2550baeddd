package app.drafts.storage;

import androidx.room.RoomDatabase;

/**
 * Binds UploadEntity fields to UPLOADS statements; positions 1 to 5 follow the column order ID,
 * UserID, Timestamp, Type, Bundle.
 */
public final class UploadDaoImpl implements SyncMarker {
    public final RoomDatabase database;
    public final n7.x.d<UploadEntity> insertionAdapter;
    public final n7.x.c<UploadEntity> deletionAdapter;
    public final n7.x.c<UploadEntity> updateAdapter;

    public UploadDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new n7.x.d(roomDatabase) {
            @Override
            public void d(n7.z.a.f.f_2 supportSQLiteStatement, Object obj) {
                UploadEntity uploadEntity = (UploadEntity) obj;
                supportSQLiteStatement.a.bindLong(1, uploadEntity.id);
                supportSQLiteStatement.a.bindLong(2, uploadEntity.userId);
                supportSQLiteStatement.a.bindLong(3, uploadEntity.timestamp);
                supportSQLiteStatement.a.bindLong(4, uploadEntity.type);
                byte[] bundle = uploadEntity.bundle;
                // A null bundle is stored as SQL NULL.
                if (bundle == null) {
                    supportSQLiteStatement.a.bindNull(5);
                } else {
                    supportSQLiteStatement.a.bindBlob(5, bundle);
                }
            }

            @Override
            public String b() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh row id for entities
                // not yet saved. OR REPLACE overwrites any row with the same ID.
                return "INSERT OR REPLACE INTO `UPLOADS` (`ID`,`UserID`,`Timestamp`,`Type`,`Bundle`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deletionAdapter = new n7.x.c(roomDatabase) {
            @Override
            public void d(n7.z.a.f.f_2 supportSQLiteStatement, Object obj) {
                supportSQLiteStatement.a.bindLong(1, ((UploadEntity) obj).id);
            }

            @Override
            public String b() {
                return "DELETE FROM `UPLOADS` WHERE `ID` = ?";
            }
        };
        this.updateAdapter = new n7.x.c(roomDatabase) {
            @Override
            public void d(n7.z.a.f.f_2 supportSQLiteStatement, Object obj) {
                UploadEntity uploadEntity = (UploadEntity) obj;
                supportSQLiteStatement.a.bindLong(1, uploadEntity.id);
                supportSQLiteStatement.a.bindLong(2, uploadEntity.userId);
                supportSQLiteStatement.a.bindLong(3, uploadEntity.timestamp);
                supportSQLiteStatement.a.bindLong(4, uploadEntity.type);
                byte[] bundle = uploadEntity.bundle;
                if (bundle == null) {
                    supportSQLiteStatement.a.bindNull(5);
                } else {
                    supportSQLiteStatement.a.bindBlob(5, bundle);
                }
                // The sixth parameter is the WHERE key; it reuses the same id as position 1, so
                // updates never move a row to a new ID.
                supportSQLiteStatement.a.bindLong(6, uploadEntity.id);
            }

            @Override
            public String b() {
                return "UPDATE OR REPLACE `UPLOADS` SET `ID` = ?,`UserID` = ?,`Timestamp` = ?,`Type` = ?,`Bundle` = ? WHERE `ID` = ?";
            }
        };
    }
}
