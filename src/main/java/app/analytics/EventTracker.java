package app.analytics;

/**
 * The analytics tracker under the name that the location and cart trackers import: its static
 * members (trackEventWithTag, track) are AnalyticsTracker's.
 */
public class EventTracker extends AnalyticsTracker {
}
