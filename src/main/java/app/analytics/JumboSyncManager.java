/*
 * Uploads cached analytics rows to the event API and decides when to do so. PayloadConsumer's
 * insert callback calls scheduleCheck, which starts a sync now or posts one for later on a lazily
 * created handler thread. scheduleSync runs performSync on that thread, because performSync makes
 * blocking network calls. Each batch of entries is posted as one JSON body, and its rows are
 * deleted only after a success code, so a failed batch stays cached. lastSyncTime paces the next
 * sync.
 */
package app.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Response;

import app.analytics.network.ApiProvider;
import app.analytics.network.EventApi;
import app.bridge.AppIdProvider;
import app.core.helper.BackgroundHandler;
import app.core.helper.Callback;
import app.core.helper.JsonResult;
import app.core.helper.KeyedValue;
import app.core.helper.Observer2;
import app.core.helper.TwoWayCallback;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JumboSyncManager {

    public static JumboSyncManager instance;
    /**
     * Created on first use; syncs posted through scheduleSync run one after another on this single
     * thread.
     */
    public BackgroundHandler thread;

    /**
     * Wall-clock millis when performSync last finished its loop. It is 0 until then, so the first
     * scheduleCheck syncs immediately.
     */
    public long lastSyncTime = 0;

    public static JumboSyncManager getInstance() {
        if (instance == null) {
            instance = new JumboSyncManager();
        }
        return instance;
    }

    /**
     * Summarises a failed response for the reported exception: the code, then the message, error
     * body and body when present. Each part is guarded so a failing read drops only that part. The
     * result is cut to 98 characters. For example, "response_code = 500, response_message =
     * Internal Server Error" takes 61 characters, and the error body label takes 24 more, leaving
     * about 13 characters of the body itself.
     */
    public final String describeResponse(Response<String> response) {
        StringBuilder errorMessage = new StringBuilder();
        errorMessage.append("response_code = " + response.code());

        if (response.message() != null && !TextUtils.isEmpty(response.message())) {
            try {
                errorMessage.append(", response_message = " + response.message());
            } catch (Exception e) {
                AnalyticsTracker.reportError(e);
            }
        }

        if (response.errorBody() != null) {
            try {
                // string() reads the whole body into memory, hence OutOfMemoryError is caught as
                // well.
                errorMessage.append(", response_error_body = " + response.errorBody().string());
            } catch (Exception | OutOfMemoryError e) {
                AnalyticsTracker.reportError(e);
            }
        }

        if (response.body() != null) {
            try {
                errorMessage.append(", response_body = " + response.body());
            } catch (Exception e) {
                AnalyticsTracker.reportError(e);
            }
        }

        if (errorMessage.length() > 98) {
            return errorMessage.substring(0, 98);
        }
        return errorMessage.toString();
    }

    public final Observer2<JsonResult> getCacheStore() {
        if (PayloadConsumer.instance == null) {
            PayloadConsumer.instance = new PayloadConsumer();
        }
        return PayloadConsumer.instance;
    }

    // Trigger sync tasks
    public final void scheduleSync(TwoWayCallback callback) {
        if (thread == null) {
            thread = new BackgroundHandler("JSync thread");
        }
        thread.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean success = performSync();
                // With a callback, a false result also asks WorkManager to retry via
                // scheduleSyncWork(0). With a null callback, as from scheduleCheck, a failed sync
                // schedules nothing here and waits for the next insert.
                if (callback != null) {
                    if (success) {
                        callback.onReject();
                    } else {
                        callback.onAccept();
                        AnalyticsTracker.scheduleSyncWork(0);
                    }
                }
            }
        }, 0L);
    }

    // Perform proper sync operation
    public final boolean performSync() {
        // The app id is needed because it is written into headers of rows cached without one.
        // Without it, this returns false and touches neither the cache nor lastSyncTime.
        boolean communicatorAvailable = AnalyticsTracker.communicator != null
                && !TextUtils.isEmpty(((AppIdProvider) AnalyticsTracker.communicator).getAppId());
        if (!communicatorAvailable) {
            AnalyticsTracker.logError("jumbo_cache", "jumbo device id not generated, skipping sync");
            return false;
        }
        Observer2<JsonResult> cacheStore = getCacheStore();
        Callback<JsonResult> cache = cacheStore.getDatabase();
        if (cache == null) {
            return false;
        }
        WalletViewModel cacheDatabase = (WalletViewModel) cache;
        boolean result = true;
        // Sends one request per batch from getEntries(20) and refetches after each deletion, until
        // nothing is returned or a request fails.
        ArrayList<KeyedValue<JsonResult>> data = cacheDatabase.getEntries(20);
        while (!data.isEmpty()) {
            AnalyticsTracker.logError("JumboSync", "sync init");
            boolean syncSuccess;
            try {
                if (!data.isEmpty()) {
                    // Attempt to sync
                    JSONObject dataJson = new JSONObject();
                    JSONArray events = new JSONArray();
                    final String deviceId = ((AppIdProvider) AnalyticsTracker.communicator).getAppId();
                    for (KeyedValue<JsonResult> item : data) {
                        // Null items or values are skipped. Rows whose success flag is false
                        // (written by PayloadConsumer as device_id_present 0) get the current app
                        // id put into header.device_id; a payload without a header is sent
                        // unchanged.
                        if (item != null && item.value != null) {
                            JsonResult keyedJson = item.value;
                            JSONObject json = keyedJson.json;
                            if (!keyedJson.success) {
                                try {
                                    if (json.has("header")) {
                                        JSONObject jsonHeader = json.getJSONObject("header");
                                        jsonHeader.put("device_id", deviceId);
                                    }
                                } catch (JSONException e) {
                                    AnalyticsTracker.reportError(e);
                                }
                            }
                            events.put(json);
                        }
                    }
                    try {
                        dataJson.put("app_payload", events);
                    } catch (JSONException e) {
                        AnalyticsTracker.reportError(e);
                    }
                    RequestBody payload = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            dataJson.toString());
                    if (ApiProvider.instance == null) {
                        synchronized (ApiProvider.class) {
                            if (ApiProvider.instance == null) {
                                ApiProvider.instance = new ApiProvider();
                            }
                        }
                    }
                    Call<String> sendEventCall = ApiProvider.instance.api.retrofit.create(EventApi.class)
                            .sendEvent(payload);
                    // execute() blocks until the server answers. A null response or non-success
                    // code becomes a RuntimeException, so it takes the same failure path as an
                    // IOException.
                    Response<String> response = sendEventCall.execute();
                    boolean responseIsNull = response == null;
                    if (responseIsNull) {
                        throw new RuntimeException("Response is null");
                    }
                    boolean isResponseValid = response.isSuccessful();
                    if (!isResponseValid) {
                        throw new RuntimeException(describeResponse(response));
                    }
                }
                syncSuccess = true;
            } catch (IOException e) {
                AnalyticsTracker.reportError(e);
                syncSuccess = false;
            } catch (RuntimeException e) {
                AnalyticsTracker.reportError(e);
                syncSuccess = false;
            }

            // If sync is GOOD, delete the data items
            if (syncSuccess) {
                AnalyticsTracker.logError("JumboSync", "sync successful");
                // Builds the WHERE clause from row keys, e.g. keys a, b, c give "id IN
                // ('a','b','c')". Every key but the last gets a trailing comma, null items before
                // the last are skipped, and the last closes the list.
                String ids = "id IN (";
                if (data.isEmpty()) {
                    ids += "";
                } else {
                    StringBuilder idsBuilder = new StringBuilder();
                    for (int i = 0; i < data.size() - 1; i++) {
                        final KeyedValue<JsonResult> item = data.get(i);
                        if (item != null) {
                            idsBuilder.append("'" + item.key + "'");
                            idsBuilder.append(",");
                        }
                    }
                    idsBuilder.append("'" + data.get(data.size() - 1).key + "'");
                    ids += idsBuilder.toString();
                }
                ids += ")";

                // Perform deletion operation
                SQLiteDatabase database = cacheDatabase.getWritableDatabase();
                database.delete("cache", ids, null);
            } else {
                AnalyticsTracker.logError("JumboSync", "sync failed");
                result = false;
                break;
            }
            data = cacheDatabase.getEntries(20);
        }

        if (data.isEmpty()) {
            AnalyticsTracker.logError("jumbo_cache", "cache is now empty");
        }
        // Set even after a failed batch, which holds off the next immediate time-based sync in
        // scheduleCheck for 50 seconds.
        lastSyncTime = System.currentTimeMillis();
        return result;
    }

    /**
     * Syncs now when more than 50000 ms have passed since lastSyncTime or more than 20 rows are
     * cached. Otherwise it posts a sync for the rest of the 50 s window. For example, 20 s after
     * the last sync with 5 rows, the delay is 30000 ms. Each call in that branch posts its own
     * runnable, and nothing cancels earlier ones.
     */
    public final void scheduleCheck() {
        if (System.currentTimeMillis() - lastSyncTime > 50000L) {
            scheduleSync(null);
        } else {
            int countItems = 0;
            if (((WalletViewModel) getCacheStore().getDatabase()) != null) {
                SQLiteDatabase database = ((WalletViewModel) getCacheStore().getDatabase()).getReadableDatabase();
                // The count stays 0 if the cursor has no first row.
                Cursor cursor = database.rawQuery("SELECT count (*) as count FROM cache", null);
                int count = 0;
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                    cursor.close();
                }
                countItems = count;
            }
            if (countItems > 20) {
                scheduleSync(null);
            } else {
                if (thread == null) {
                    thread = new BackgroundHandler("JSync thread");
                }
                thread.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scheduleSync(null);
                    }
                }, Math.max(50000L - (System.currentTimeMillis() - lastSyncTime), 0L));
            }
        }
    }
}
