/*
 * Base for database records that keep their SQLite row id and render themselves as ContentValues.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

public abstract class DbRecord {
    /**
     * -1 marks a record with no stored row, and delete sets it back to -1 after success.
     */
    public long rowId = -1;

    public abstract ContentValues toContentValues();

    public boolean safeEquals(Object lhs, Object rhs) {
        // Two nulls also count as unequal.
        if (lhs == null || rhs == null) {
            return false;
        }
        return lhs.equals(rhs);
    }

    public boolean delete(Context context) {
        boolean deleted = true;
        // Always deletes from the AuthorizationToken table, and succeeds only when exactly one row
        // is removed.
        if (AuthTokenDao.getInstance(context).database.delete("AuthorizationToken", "rowid = " + this.rowId, null) != 1) {
            deleted = false;
        }
        if (deleted) {
            this.rowId = -1;
        }
        return deleted;
    }

    @Override
    public String toString() {
        return "rowid = " + this.rowId + "|" + toContentValues().toString();
    }
}
