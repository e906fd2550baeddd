/*
 * Turns app events into JSON payloads and hands them to an on-disk cache for later upload. Most
 * public track and send methods post work with zero delay to one shared background handler. There,
 * EventJsonBuilder converts the event, sendPayload wraps it with its name and extra, and enqueue
 * adds header params and the app id before storing it through the PayloadConsumer from
 * getCacheStore. The static communicator is set by init and read by enqueue and
 * trackUserLifecycle, so init has to run before events are sent. scheduleSyncWork asks WorkManager
 * to run the upload worker later.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.library.zomato.jumbo2.workers.JumboDataSyncWorker;
import com.zomato.commons.logging.ZCrashLogger;

import app.analytics.storage.AppPreferences;
import app.analytics2.AnalyticsEvent;
import app.analytics2.NetworkLogEntry;
import app.analytics2.SimpleEvent;
import app.bridge.AppIdProvider;
import app.core.helper.BackgroundHandler;
import app.core.helper.JsonResult;
import app.core.helper.Observer2;
import app.utils.Prefs;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    /**
     * Set by init. enqueue and JumboSyncManager cast it to AppIdProvider, so the object passed in
     * must implement that too, or every enqueue throws and sendPayload reports it.
     */
    public static AppInfoProvider communicator;

    /**
     * Background thread for converting and storing events off the caller's thread. Posts with 0
     * delay run in the order they were posted.
     */
    public static final BackgroundHandler thread = new BackgroundHandler("Jumbo");

    /**
     * Lazily fills the static PayloadConsumer field. JumboSyncManager.getCacheStore reads the same
     * field, so both hand out one instance.
     */
    public static Observer2<JsonResult> getCacheStore() {
        if (PayloadConsumer.instance == null) {
            PayloadConsumer.instance = new PayloadConsumer();
        }
        return PayloadConsumer.instance;
    }

    /**
     * Returns an empty string when no session id has been stored.
     */
    public static String getSessionId() {
        return AppPreferences.getInstance().getPreferences().getString("session_id", "");
    }

    /**
     * The communicator is stored before the flush so work started there can find it; each call
     * reruns the legacy preference check.
     */
    public static void init(AppInfoProvider communicator) {
        AnalyticsTracker.communicator = communicator;
        flushPayloadQueue();
    }

    // Once a communicator is set up, these messages are dropped.
    public static void logError(String tag, String message) {
        if (communicator == null) {
            Log.e("JUMBO", "JumboAppCommunicator not setup properly", new Exception());
        }
    }

    /**
     * Once a communicator is set, the throwable goes to the crash logger; before that it is only
     * written to logcat under the JUMBO tag.
     */
    public static void reportError(Throwable throwable) {
        if (communicator != null) {
           ZCrashLogger.logException(throwable);
        } else {
            Log.e("JUMBO", "JumboAppCommunicator not setup properly", throwable);
        }
    }

    /**
     * Enqueues the upload worker as unique work under the worker's tag with REPLACE, so a newer
     * call replaces a pending request instead of adding a second one. It waits delayInSeconds,
     * then runs only with a connected network. If the worker asks for a retry, WorkManager backs
     * off exponentially from 30000 ms (30 s, 60 s, 120 s).
     */
    public static void scheduleSyncWork(int delayInSeconds) {
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = builder.build();
        OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(JumboDataSyncWorker.class);
        workBuilder.setInitialDelay(delayInSeconds, TimeUnit.SECONDS);
        OneTimeWorkRequest.Builder syncBuilder = workBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS);
        syncBuilder.setConstraints(constraints);
        OneTimeWorkRequest jumboSyncWorkRequest = syncBuilder.build();
        WorkManager.getInstance().enqueueUniqueWork(JumboDataSyncWorker.Companion.getTAG(), ExistingWorkPolicy.REPLACE, jumboSyncWorkRequest);
    }

    /**
     * Moves legacy state out of Prefs.prefs. A nonzero last pause time is copied into
     * AppPreferences, and the old key is removed either way so the next init does not copy it
     * again. If any of the three legacy queue keys exists, PayloadQueueFlusher runs on the
     * AsyncTask thread pool. Nothing happens while Prefs.prefs is null.
     */
    private static void flushPayloadQueue() {
        SharedPreferences preflist = Prefs.prefs;
        if (preflist != null) {
            if (preflist.contains("PREFS_LAST_PAUSE_TIME")) {
                long pausetime = preflist.getLong("PREFS_LAST_PAUSE_TIME", 0);
                if (pausetime != 0L) {
                    AppPreferences.getInstance().putLong3("PREFS_LAST_PAUSE_TIME", pausetime);
                }
                preflist.edit().remove("PREFS_LAST_PAUSE_TIME").apply();
            }
            boolean contains = preflist.contains("payload_queue_key") ||
                    preflist.contains("batching_helper_key") ||
                    preflist.contains("payload_queue_key_flattened");
            if (contains) {
                PayloadQueueFlusher payloadQueueFlusher = new PayloadQueueFlusher(preflist);
                payloadQueueFlusher.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
        }
    }

    public static void trackUserAction(final String eventName,
            final String category,
            final String action,
            final String label,
            final String value) {
        // "DeepLinkRouter" becomes "deeplink" and "URLRouter" becomes "external". Any other
        // action, including null or empty, passes through unchanged.
        String refinedAction = action;
        if (!TextUtils.isEmpty(action)) {
            if ("DeepLinkRouter".equals(action)) {
                refinedAction = "deeplink";
            } else if ("URLRouter".equals(action)) {
                refinedAction = "external";
            }
        }
        // The SimpleEvent is sent as a "user_lifecycle" payload with an empty extra, not as a
        // "jevent".
        SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
        builder.eventName = eventName;
        builder.category = category;
        builder.action = refinedAction;
        builder.label = label;
        builder.value = value;
        trackUserLifecycle(builder.build());
    }

    /**
     * The same as trackUserAction, under the name some callers use.
     */
    public static void trackEvent(String eventName, String category, String action, String label, String value) {
        trackUserAction(eventName, category, action, label, value);
    }

    public static void trackEvent(AnalyticsEvent event) {
        trackEventWithTag(event, "");
    }

    public static void trackEvent(AnalyticsEvent event, String tag) {
        trackEventWithTag(event, tag);
    }

    /**
     * The same as trackEvent, under the name most callers use.
     */
    public static void track(AnalyticsEvent event, String tag) {
        trackEventWithTag(event, tag);
    }

    /**
     * Conversion by customEventToJson happens on the background thread, and the result is stored
     * as "jevent" with the tag as its extra. Failures go to reportError and never reach the
     * caller.
     */
    public static void trackEventWithTag(AnalyticsEvent event, String tag) {
        if (event == null) {
            reportError(new IllegalArgumentException("JEvent can't be null"));
        }
        thread.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    sendPayload("jevent", EventJsonBuilder.customEventToJson(event), tag);
                } catch (Exception e) {
                    reportError(e);
                }
            }
        }, 0L);
    }

    /**
     * Converts with triggerEventToJson, which also receives the communicator, and stores under
     * "user_lifecycle" with an empty extra.
     */
    public static void trackUserLifecycle(SimpleEvent nativeEvent) {
        thread.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    sendPayload("user_lifecycle",
                            EventJsonBuilder.triggerEventToJson(nativeEvent, communicator), "");
                } catch (Exception e) {
                    reportError(e);
                }
            }
        }, 0L);
    }

    /**
     * Runs on the caller's thread, so building and caching happen synchronously, unlike the posted
     * variants.
     */
    @Deprecated
    public static void sendEvent(String eventName, JSONObject eventData) {
         try {
             sendPayload(eventName, eventData, "");
         } catch (Exception e) {
           reportError(e);
         }
    }

    /** Sends one network call's log entry on the Jumbo thread, with the request url as its tag. */
    public static void trackNetworkRequest(NetworkLogEntry entry, String tag) {
        thread.handler.postDelayed(new RequestMetricsTask(entry, tag), 0L);
    }

    /**
     * MapPayloadTask keeps value types through new JSONObject(map) and sends a null extra.
     */
    public static void sendMapEvent(String eventName, Map<String, Object> eventData) {
        thread.handler.postDelayed(new MapPayloadTask(eventData, eventName), 0L);
    }

    /**
     * MapEventTask stringifies every value and adds keys one by one through putIfNotEmpty, then
     * sends the given extra.
     */
    public static void sendMapEventWithExtra(String eventName, Map eventData, String extra) {
        thread.handler.postDelayed(new MapEventTask(eventData, eventName, extra), 0L);
    }

    /**
     * Any exception from building or queuing is reported and the event is dropped, so callers
     * never see a failure.
     */
    public static void sendPayload(String eventName, JSONObject eventData, String extra) {
        try {
            final JSONObject payload = EventJsonBuilder.buildPayloadEntry(eventName, eventData,
                    extra);
            enqueue(payload);
        } catch (Exception e) {
            reportError(e);
        }
    }

    /**
     * Builds the envelope from the communicator's header params, the payload entry and the app id.
     * The cache store then writes it on its own write thread. Unlike sendPayload, this throws and
     * leaves error handling to the caller.
     */
    public static void enqueue(JSONObject payload) throws Exception {
        Observer2<JsonResult> cacheStore = getCacheStore();
        final JsonResult cachePayload = EventJsonBuilder.createEnvelope(EventJsonBuilder.buildHeaderParams(communicator),
                payload,
                ((AppIdProvider) communicator).getAppId());
        cacheStore.storeEvent(cachePayload);
    }

    /**
     * Queues an already built payload entry and skips buildPayloadEntry. Null or empty input is
     * ignored; a string that fails to parse is reported and not queued.
     */
    public static void processJson(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            JSONObject json = null;
            try {
                json = new JSONObject(jsonString);
            } catch (JSONException e) {
                reportError(e);
            }
            if (json != null) {
                try {
                    enqueue(json);
                } catch (Exception e) {
                    reportError(e);
                }
            }
        }
    }
}
