/*
 * Cache store that writes each payload envelope as a row of the SQLite "cache" table, held by a
 * lazily created WalletViewModel. storeEvent prepares the row on the caller's thread and hands the
 * insert to the WalletViewModel's write thread. It attaches a CacheSyncCallback so
 * JumboSyncManager can decide on a sync after the row lands.
 */
package app.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.application.zomato.app.ZomatoApp;

import app.core.helper.BackgroundHandler;
import app.core.helper.Callback;
import app.core.helper.JsonResult;
import app.core.helper.Observer2;

import java.util.Random;

public class PayloadConsumer implements Observer2<JsonResult> {

    public static PayloadConsumer instance;

    @Override
    public Callback<JsonResult> getDatabase() {
        // Double-checked locking creates a single WalletViewModel. It gets the application context
        // only once a communicator is set, otherwise null.
        if (WalletViewModel.instance == null) {
            synchronized (WalletViewModel.class) {
                if (WalletViewModel.instance == null) {
                    Context applicationContext;
                    if (AnalyticsTracker.communicator != null) {
                        applicationContext = ZomatoApp.instance.getApplicationContext();
                    } else {
                        applicationContext = null;
                    }
                    WalletViewModel.instance = new WalletViewModel(applicationContext);
                }
            }
        }
        return WalletViewModel.instance;
    }

    @Override
    public void storeEvent(JsonResult payload) {
        final Callback<JsonResult> cache = getDatabase();
        final CacheSyncCallback callback = new CacheSyncCallback(this);
        WalletViewModel walletViewModel = (WalletViewModel) cache;
        SQLiteDatabase database = walletViewModel.getWritableDatabase();
        ContentValues values = new ContentValues();
        Random random = new Random();
        // The id is a random long, an underscore and the current millis, e.g. 42 and 1000 give
        // "42_1000"; the long may be negative.
        String uniqueId = "";
        uniqueId += random.nextLong() + "_";
        uniqueId += System.currentTimeMillis();
        values.put("id", uniqueId);
        values.put("cache_data", payload.json.toString());
        values.put("device_id_present", payload.success ? 1 : 0);
        BackgroundHandler thread = walletViewModel.writeThread;
        thread.handler.postDelayed(new InsertCacheTask(walletViewModel, database, values, callback), 0L);
    }
}
