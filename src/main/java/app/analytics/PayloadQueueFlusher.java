/*
 * Moves payloads queued in SharedPreferences into the tracker's cache store on a background
 * thread. doInBackground ignores its arguments and calls drainPayloadQueue. That method parses the
 * flattened JSON array, hands each element to storeEvent as a JsonResult, and then removes the
 * three queue keys. Any exception is reported, and if it is thrown before the removals, the keys
 * stay stored.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.core.helper.JsonResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayloadQueueFlusher extends AsyncTask<String, Void, Void> {

    public SharedPreferences prefs;

    public PayloadQueueFlusher(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public Void drainPayloadQueue() {
        try {
            String jsonList;
            if (prefs.contains("payload_queue_key_flattened")) {
                    jsonList = prefs.getString("payload_queue_key_flattened", "");
                    if (!TextUtils.isEmpty(jsonList)) {
                        JSONArray array = new JSONArray(jsonList);
                        for (int i = 0; i < array.length(); i++) {
                            // A non-object element throws ClassCastException, which ends the loop
                            // and skips the removals.
                            final JSONObject jsonObject = (JSONObject) array.get(i);
                            ((PayloadConsumer) AnalyticsTracker.getCacheStore()).storeEvent(new JsonResult(jsonObject, true));
                        }
                    }
            }
            prefs.edit().remove("payload_queue_key").apply();
            prefs.edit().remove("batching_helper_key").apply();
            prefs.edit().remove("payload_queue_key_flattened").apply();
        } catch (Exception e) {
            AnalyticsTracker.reportError(e);
        }
        return null;
    }

    @Override
    public Void doInBackground(String... jsonStrings) {
        return drainPayloadQueue();
    }
}
