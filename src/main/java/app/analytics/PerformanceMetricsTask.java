/*
 * Runnable that converts an EventPayload with eventToJson and queues it as
 * "app_performance_metrics" with a null extra, reporting any Throwable instead of letting it
 * escape.
 */
package app.analytics;

import app.analytics2.EventPayload;

public final class PerformanceMetricsTask implements Runnable {
    public final EventPayload metrics;

    public PerformanceMetricsTask(EventPayload metrics) {
        this.metrics = metrics;
    }

    @Override
    public final void run() {
        EventPayload metrics = this.metrics;

        try {
            AnalyticsTracker.sendPayload("app_performance_metrics",
                    EventJsonBuilder.eventToJson(metrics), null);
        } catch (Throwable e) {
            AnalyticsTracker.reportError(e);
        }
    }
}
