/*
 * Data access object for the AuthorizationToken table, built on BaseDao; findById comes from the
 * base class, and this class supplies the column list, name and table name. A single shared
 * instance is created lazily from the database that DatabaseProvider returns. readToken turns the
 * cursor's current row into a token whose concrete class depends on the stored type.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.util2.CommonHelpers;

public final class AuthTokenDao
extends BaseDao {
    public static final String TAG;
    public static AuthTokenDao instance;
    public static final String[] COLUMNS;

    static {
        TAG = "l7";
        COLUMNS = AuthorizationToken.ALL_COLUMNS;
    }

    public AuthTokenDao(SQLiteDatabase sQLiteDatabase) {
        super(sQLiteDatabase);
    }

    public static AuthTokenDao getInstance(Context context) {
        // Locking on the class makes the null check and the creation one step, so concurrent
        // callers get the same instance.
        synchronized (AuthTokenDao.class) {
            if (instance == null) {
                instance = new AuthTokenDao(DatabaseProvider.getDatabase(context));
            }
            return instance;
        }
    }

    public AuthorizationToken getTokenById(long l) {
        return (AuthorizationToken) this.findById(l);
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public String getTableName() {
        return "AuthorizationToken";
    }

    @Override
    public DataItem readToken(Cursor cursor) {
        // An empty cursor yields null without reading any column.
        if (cursor.getCount() == 0) return null;
        try {
            int n = this.getColumnIndex(cursor, AuthorizationToken.Column.TYPE.columnName);
            // The type column is read first because it decides which token class TokenFactory
            // builds. It holds the enum's ordinal, so an out-of-range value throws and is caught
            // below.
            AuthorizationToken token = TokenFactory.createToken(AuthorizationToken.TokenType.values()[cursor.getInt(n)]);
            n = this.getColumnIndex(cursor, AuthorizationToken.Column.ID.columnName);
            token.id = cursor.getLong(n);
            n = this.getColumnIndex(cursor, AuthorizationToken.Column.APP_FAMILY_ID.columnName);
            token.appFamilyId = cursor.getString(n);
            n = this.getColumnIndex(cursor, AuthorizationToken.Column.TOKEN.columnName);
            token.token = cursor.getString(n);
            n = this.getColumnIndex(cursor, AuthorizationToken.Column.CREATION_TIME.columnName);
            // Both times are stored as strings, which are parsed and then normalized.
            token.creationTime = DateUtils.normalize(DateUtils.parse(cursor.getString(n)));
            n = this.getColumnIndex(cursor, AuthorizationToken.Column.EXPIRATION_TIME.columnName);
            token.expirationTime = DateUtils.normalize(DateUtils.parse(cursor.getString(n)));
            n = this.getColumnIndex(cursor, AuthorizationToken.Column.MISC_DATA.columnName);
            token.miscData = cursor.getBlob(n);
            n = this.getColumnIndex(cursor, AuthorizationToken.Column.DIRECTED_ID.columnName);
            token.directedId = cursor.getString(n);
            return token;
        }
        catch (Exception exception) {
            String tag = TAG;
            String message = CommonHelpers.appendExceptionMessage(exception, CommonHelpers.newBuilderWithString(""));
            String logTag = LogHelper.tag;
            Log.e(tag, message, exception);
        }
        return null;
    }
}
