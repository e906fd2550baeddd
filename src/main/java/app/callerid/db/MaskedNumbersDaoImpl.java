/*
 * Room access for the masked_numbers table, which stores a number together with a provider and a
 * type. clear and insertAll wrap their work in the task classes and run as suspending calls
 * through CoroutinesRoom, while getMaskedNumber queries synchronously on the calling thread. The
 * task classes read the database, clear statement and insertion adapter fields directly from
 * outside this class, so those fields are state shared with them.
 */
package app.callerid.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.zomato.calleridprovider.db.CalleridDb;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MaskedNumbersDaoImpl implements CalleridDb.NumberDao {
    public final RoomDatabase __db;
    public final SharedSQLiteStatement __preparedStmtOfClear;
    public final EntityInsertionAdapter<CalleridDb.MaskedNumber> __insertionAdapterOfMaskedNumber;

    public MaskedNumbersDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // INSERT OR IGNORE keeps the existing row when an inserted one conflicts on a key, so
        // re-inserting a known number leaves its stored provider and type unchanged.
        this.__insertionAdapterOfMaskedNumber = new EntityInsertionAdapter<CalleridDb.MaskedNumber>(roomDatabase) {

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `masked_numbers` (`number`,`provider`,`type`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CalleridDb.MaskedNumber maskedNumber) {
                // Each of the three fields is bound as SQL NULL when it is null, and as a string
                // otherwise, in column order number, provider, type.
                String number = maskedNumber.number;
                if (number == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, number);
                }
                String provider = maskedNumber.provider;
                if (provider == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, provider);
                }
                String type = maskedNumber.type;
                if (type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, type);
                }
            }
        };
        // One shared DELETE with no WHERE clause, so running it removes every row;
        // ClearMaskedNumbersTask acquires and releases it.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM masked_numbers";
            }
        };
    }

    /**
     * Empties the table in one transaction, off the caller's thread.
     */
    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new ClearMaskedNumbersTask(this), continuation);
    }

    /**
     * Inserts the numbers in one transaction, off the caller's thread.
     */
    @Override
    public Object insertAll(List<CalleridDb.MaskedNumber> numbers, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertMaskedNumbersTask(this, numbers), continuation);
    }

    /**
     * Looks up one number synchronously on the caller's thread and returns the first matching row,
     * or null when none matches.
     */
    public CalleridDb.MaskedNumber getMaskedNumber(String number) {
        CalleridDb.MaskedNumber maskedNumber;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM masked_numbers WHERE number = ?", 1);
        query.bindString(1, number);
        // Room throws here when this blocking read is made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int providerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // Only the first row is read; the cursor and the pooled query are released in finally,
            // even when a column lookup throws.
            if (cursor.moveToFirst()) {
                maskedNumber = new CalleridDb.MaskedNumber(cursor.getString(numberIndex), cursor.getString(providerIndex), cursor.getString(typeIndex));
            } else {
                maskedNumber = null;
            }
            return maskedNumber;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
