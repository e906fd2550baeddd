/*
 * Runnable posted by trackNetworkRequest that converts a NetworkLogEntry with networkEventToJson
 * and queues it as "app_request_metrics", with the tag as the extra. Any Throwable is reported
 * instead of escaping the handler thread.
 */
package app.analytics;

import app.analytics2.NetworkLogEntry;

public final class RequestMetricsTask implements Runnable {
    public final NetworkLogEntry metrics;

    public final String tag;

    public RequestMetricsTask(NetworkLogEntry metrics, String tag) {
        this.metrics = metrics;
        this.tag = tag;
    }

    @Override
    public final void run() {
        NetworkLogEntry metrics = this.metrics;
        String tag = this.tag;
        try {
            AnalyticsTracker.sendPayload("app_request_metrics",
                    EventJsonBuilder.networkEventToJson(metrics), tag);
        } catch (Throwable e) {
            AnalyticsTracker.reportError(e);
        }
    } 
}
