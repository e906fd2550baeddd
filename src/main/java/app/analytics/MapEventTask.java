/*
 * Runnable posted by sendMapEventWithExtra that flattens a map into JSON string values and queues
 * it with its extra.
 */
package app.analytics;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class MapEventTask implements Runnable {
    public final Map params;

    public final String eventName;

    public final String extra;

    public MapEventTask(Map params, String eventName, String extra) {
        this.params = params;
        this.eventName = eventName;
        this.extra = extra;
    }

    @Override
    public final void run() {
        Map params = this.params;
        String eventName = this.eventName;
        String extra = this.extra;

        try {
            JSONObject eventData = new JSONObject();
            // String.valueOf turns a null value into "null". A key that is not a String throws,
            // and the catch below drops the whole event.
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                EventJsonBuilder.putIfNotEmpty(eventData, (String) entry.getKey(), String.valueOf(entry.getValue()));
            }

            AnalyticsTracker.sendPayload(eventName, eventData, extra);
        } catch (Throwable e) {
            AnalyticsTracker.reportError(e);
        }
    }
}
