/*
 * DAO for the "Profile" table built on BaseDao, which gets the table name, columns and log tag
 * through the overridden getters. getInstance lazily creates one shared instance from
 * DatabaseProvider's database under a class lock. fromCursor turns the cursor's current row into a
 * ProfileEntity.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.util2.StringHelpers;

public class ProfileDao extends BaseDao {
    public static final String TAG = "p7";
    public static final String[] COLUMNS = ProfileEntity.ALL_COLUMNS;
    public static ProfileDao instance;

    /**
     * Because the method is synchronized, concurrent first calls create only one instance. The
     * context passed on later calls is ignored.
     */
    public static synchronized ProfileDao getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileDao(DatabaseProvider.getDatabase(context));
        }
        return instance;
    }

    public ProfileDao(SQLiteDatabase db) {
        super(db);
    }

    @Override
    public DatabaseRecord fromCursor(Cursor cursor) {
        // An empty cursor yields null without reading any column.
        if (cursor.getCount() != 0) {
            try {
                ProfileEntity entity = new ProfileEntity();
                // Each column is located with getColumnIndex, using the index held by the matching
                // ProfileEntity.Column constant.
                entity.id = cursor.getLong(getColumnIndex(cursor, ProfileEntity.Column.ID.index));
                entity.appId = cursor.getString(getColumnIndex(cursor, ProfileEntity.Column.APP_ID.index));
                // The expiration string is parsed and then normalized; a parse failure lands in
                // the catch below.
                entity.expirationTime = DateUtils.normalize(DateUtils.parse(cursor.getString(getColumnIndex(cursor, ProfileEntity.Column.EXPIRATION_TIME.index))));
                entity.data = cursor.getString(getColumnIndex(cursor, ProfileEntity.Column.DATA.index));
                return entity;
            } catch (Exception e) {
                String message = StringHelpers.appendMessage(e, StringHelpers.newBuilder(""));
                String logTag = LogUtil.LOG_TAG;
                Log.e(TAG, message, e);
            }
        }
        return null;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @Override
    public String getTableName() {
        return "Profile";
    }
}
