package f.a.a.a.cart;

import android.database.Cursor;

import com.library.zomato.ordering.location.model.ZomatoLocation;

import java.util.concurrent.Callable;

/**
 * Runs the given query and maps at most the first row; returns null when there are no rows.
 */
public class SsidLocationQueryTask implements Callable {
    public final SSIDLocationDao_Impl dao;
    public final n7.x.k statement;

    public SsidLocationQueryTask(SSIDLocationDao_Impl dao, n7.x.k query) {
        this.dao = dao;
        this.statement = query;
    }

    @Override
    public Object call() throws Exception {
        SsidLocationEntity ssidLocationEntity = null;
        Cursor cursor = n7.x.q.b.c(this.dao.__db, this.statement, false, null);
        try {
            // Columns are looked up by name, so the query may select them in any order.
            int ssidIndex = m7.a.b.b.g.k.w(cursor, "ssid");
            int locationIndex = m7.a.b.b.g.k.w(cursor, "ZomatoLocation");
            if (cursor.moveToFirst()) {
                String ssid = cursor.getString(ssidIndex);
                String locationJson = cursor.getString(locationIndex);
                CartGsonParser converter = this.dao.__converter;
                // The JSON column is turned back into a ZomatoLocation with the same Gson
                // converter used for writing.
                ZomatoLocation zomatoLocation = (ZomatoLocation) converter.gson.fromJson(locationJson, ZomatoLocation.class);
                ssidLocationEntity = new SsidLocationEntity(ssid, zomatoLocation);
            }
            return ssidLocationEntity;
        } finally {
            // Closes the cursor and releases the query statement on every path, including a failed
            // parse.
            cursor.close();
            this.statement.release();
        }
    }
}
