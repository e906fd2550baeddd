/*
 * Persists a single saved cart in the SAVEDCART table through Room, writing and reading each
 * column by hand. The user address and order type are stored as Gson JSON text and parsed back
 * with token types. Booleans are stored as 0 or 1, and the other fields map directly to text or
 * integer columns. Inserts and deletes each run in their own transaction, clear() and
 * clearSavedCart() both delegate to deleteAll(), and getSavedCart() returns the first row found or
 * null.
 */
package f.a.a.a.cart;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SavedCartDao_Impl implements CartSource {
    /**
     * Holds the Gson instance used both when binding and when reading back the JSON columns, so
     * both sides use the same serialization settings.
     */
    public final CartGsonHolder __converter = new CartGsonHolder();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<SavedCart> __insertionAdapterOfSavedCart;
    /**
     * A reusable DELETE statement; each acquire must be paired with a release so it returns to
     * Room's pool for the next clear.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public SavedCartDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSavedCart = new EntityInsertionAdapter(roomDatabase) {
            // Binds the cart's columns to the insert statement
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                SavedCart savedCart = (SavedCart) entity;
                // Statement indexes 1 to 15 follow the column order in createQuery(); changing one
                // without the other puts values in the wrong columns.
                String str = savedCart.orderJson;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                // A null address is written as the JSON text "null", so column 2 never holds SQL
                // NULL.
                String toJson = SavedCartDao_Impl.this.__converter.gson.toJson(savedCart.userAddress);
                supportSQLiteStatement.bindString(2, toJson);
                supportSQLiteStatement.bindLong(3, savedCart.savedTimestamp);
                String toJson2 = SavedCartDao_Impl.this.__converter.gson.toJson(savedCart.orderType);
                supportSQLiteStatement.bindString(4, toJson2);
                // Booleans become 1 for true and 0 for false; getSavedCart turns any nonzero value
                // back into true.
                supportSQLiteStatement.bindLong(5, savedCart.isPickup ? 1 : 0);
                supportSQLiteStatement.bindLong(6, savedCart.isDefaultTipTracked ? 1 : 0);
                // itemCountCache goes to the resId column, and getSavedCart reads resId back into
                // itemCountCache, so the two sides stay matched.
                supportSQLiteStatement.bindLong(7, savedCart.itemCountCache);
                String str2 = savedCart.resName;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str2);
                }
                String str3 = savedCart.resAddress;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str3);
                }
                String str4 = savedCart.resThumbImage;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str4);
                }
                supportSQLiteStatement.bindLong(11, savedCart.isAutoZCreditTracked ? 1 : 0);
                supportSQLiteStatement.bindLong(12, savedCart.porItemsAdded ? 1 : 0);
                supportSQLiteStatement.bindLong(13, savedCart.shouldShowSavedCart ? 1 : 0);
                String str5 = savedCart.goldState;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, str5);
                }
                supportSQLiteStatement.bindLong(15, savedCart.maxSaveCartTime);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SAVEDCART` (`order`,`userAddress`,`TimeStamp`,`orderType`,`isPickup`,`isDefaultTipTracked`,`resId`,`resName`,`resAddress`,`resThumbImage`,`isAutoZCreditTracked`,`porItemsAdded`,`shouldShowSavedCart`,`goldState`,`defaultMaxSaveCartTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM SAVEDCART";
            }
        };
    }

    // Removes every saved cart inside a transaction
    @Override
    public void deleteAll() {
        // Room throws here when called on the main thread unless the database allows main-thread
        // queries.
        this.__db.assertNotMainThread();
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(statement);
        }
    }

    @Override
    public void clear() {
        deleteAll();
    }

    @Override
    public void clearSavedCart() {
        deleteAll();
    }

    // Inserts the cart inside a transaction
    @Override
    public void insert(SavedCart savedCart) {
        // Room throws here if called from within a suspending transaction's coroutine context.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSavedCart.insert(savedCart);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertSavedCart(SavedCart savedCart) {
        insert(savedCart);
    }

    // Reads the first stored cart, the columns mapped back as bind() writes them
    @Override
    public SavedCart getSavedCart() {
        // Without ORDER BY, SQLite picks which row LIMIT 1 returns when the table holds more than
        // one; an empty table gives null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SAVEDCART LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, so it stays open until the finally
        // block closes it.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            SavedCart savedCart = new SavedCart();
            savedCart.orderJson = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "order"));
            // The type object from UserAddressToken tells Gson what to build from the stored JSON.
            savedCart.userAddress = this.__converter.gson.fromJson(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userAddress")), new UserAddressToken().getType());
            savedCart.savedTimestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "TimeStamp"));
            savedCart.orderType = this.__converter.gson.fromJson(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "orderType")), new OrderTypeToken().getType());
            // Each index lookup throws if its column is missing, so a schema lacking one of these
            // names fails here rather than returning partial data.
            savedCart.isPickup = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPickup")) != 0;
            savedCart.isDefaultTipTracked = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultTipTracked")) != 0;
            savedCart.itemCountCache = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "resId"));
            savedCart.resName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "resName"));
            savedCart.resAddress = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "resAddress"));
            savedCart.resThumbImage = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "resThumbImage"));
            savedCart.isAutoZCreditTracked = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isAutoZCreditTracked")) != 0;
            savedCart.porItemsAdded = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "porItemsAdded")) != 0;
            savedCart.shouldShowSavedCart = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "shouldShowSavedCart")) != 0;
            savedCart.goldState = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "goldState"));
            savedCart.maxSaveCartTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "defaultMaxSaveCartTime"));
            return savedCart;
        } finally {
            // The cursor is closed and the query released on both the empty and the populated
            // path.
            cursor.close();
            query.release();
        }
    }
}
