package app.session;

import android.content.Context;
import android.os.AsyncTask;

import com.application.zomato.app.ZomatoApp;
import com.library.zomato.calleridprovider.db.CalleridDb;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.nutrition.commons.database.NutritionCartDatabase;
import com.zomato.ui.android.zalvorix.ZalvoRixDB;

/**
 * The last step of a logout's local cleanup: empties the databases that hold the signed-out
 * user's own data (the aero bar's order items, the masked delivery numbers that the caller-id
 * directory names, the nutrition cart). Room refuses to clear tables on the main thread, so the
 * work runs on the shared pool.
 */
public final class ClearAll {

    private ClearAll() {
    }

    public static void clear() {
        ZomatoApp app = ZomatoApp.instance;
        if (app == null) {
            return;
        }
        final Context context = app.getApplicationContext();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ZalvoRixDB.Companion.getInstance(context).clearAllTables();
                    CalleridDb.Companion.getDatabase(context).clearAllTables();
                    NutritionCartDatabase.Companion.getInstance(context).clearAllTables();
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }
        });
    }
}
