package app.analytics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.helper.BackgroundHandler;
import app.core.helper.Callback;
import app.core.helper.JsonResult;
import app.core.helper.KeyedValue;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SQLite cache of analytics payloads: one row per event in the "cache" table, written on its
 * own write thread and read back in batches by JumboSyncManager.
 */
public class WalletViewModel extends SQLiteOpenHelper implements Callback<JsonResult> {

    public static WalletViewModel instance;

    public final BackgroundHandler writeThread = new BackgroundHandler("JCache write thread");

    public WalletViewModel(Context context) {
        super(context, "jumbo_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS cache (id TEXT PRIMARY KEY, cache_data TEXT, device_id_present INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS cache");
        onCreate(db);
    }

    /**
     * The oldest rows first, at most limit of them; a row whose data is not valid JSON is skipped.
     */
    public ArrayList<KeyedValue<JsonResult>> getEntries(int limit) {
        ArrayList<KeyedValue<JsonResult>> entries = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("cache", new String[]{"id", "cache_data", "device_id_present"},
                null, null, null, null, "rowid", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                try {
                    JSONObject json = new JSONObject(cursor.getString(1));
                    entries.add(new KeyedValue<>(cursor.getString(0), new JsonResult(json, cursor.getInt(2) == 1)));
                } catch (JSONException e) {
                    AnalyticsTracker.reportError(e);
                }
            }
        } finally {
            cursor.close();
        }
        return entries;
    }
}
