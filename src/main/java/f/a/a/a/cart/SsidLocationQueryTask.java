/*
 * Callable run by SSIDLocationDao_Impl.getZomatoLocationFromSSID that executes the already-bound
 * query. It turns the first row into an SsidLocationEntity by parsing the stored JSON back into a
 * ZomatoLocation, and returns null when nothing matches.
 */
package f.a.a.a.cart;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.library.zomato.ordering.location.model.ZomatoLocation;

import java.util.concurrent.Callable;

public class SsidLocationQueryTask implements Callable {
    public final SSIDLocationDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public SsidLocationQueryTask(SSIDLocationDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.statement = query;
    }

    @Override
    public Object call() throws Exception {
        SsidLocationEntity ssidLocationEntity = null;
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Column indexes are resolved before moving the cursor, so a missing column throws
            // even when no row matches.
            int ssidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ssid");
            int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ZomatoLocation");
            if (cursor.moveToFirst()) {
                String ssid = cursor.getString(ssidIndex);
                String locationJson = cursor.getString(locationIndex);
                CartGsonParser converter = this.dao.__converter;
                ZomatoLocation zomatoLocation = (ZomatoLocation) converter.gson.fromJson(locationJson, ZomatoLocation.class);
                ssidLocationEntity = new SsidLocationEntity(ssid, zomatoLocation);
            }
            return ssidLocationEntity;
        } finally {
            // The query is released here, so each task instance can run only once.
            cursor.close();
            this.statement.release();
        }
    }
}
