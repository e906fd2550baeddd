/*
 * Runnable posted by sendMapEvent that converts its map with new JSONObject(map), keeping value
 * types, and queues it with a null extra. Any Throwable is reported instead of thrown.
 */
package app.analytics;

import java.util.Map;

import org.json.JSONObject;

public final class MapPayloadTask implements Runnable {
    public final Map data;

    public final String eventName;

    public MapPayloadTask(Map data, String eventName) {
        this.data = data;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        Map data = this.data;
        String eventName = this.eventName;

        try {
            AnalyticsTracker.sendPayload(eventName, new JSONObject(data), null);
        } catch (Throwable e) {
            AnalyticsTracker.reportError(e);
        }
    }
}
