package app.booking.tracking;

import app.analytics.AnalyticsTracker;

/**
 * Tracks where the table finder was opened from.
 */
public final class TableFinderTracker {

    private TableFinderTracker() {
    }

    /** page is the table finder's page, source the screen or link that opened it. */
    public static void track(String page, String source) {
        AnalyticsTracker.trackUserAction("table_finder_opened", page, source, "", "");
    }
}
