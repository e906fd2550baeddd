/*
 * Returns a new analytics builder preset with the event name "reviews", for callers to fill and
 * build.
 */
package app.tracking2;

import app.analytics2.AnalyticsEvent;

public class ReviewEventFactory {
  public static AnalyticsEvent.AnalyticsEventBuilder createReviewEvent() {
    AnalyticsEvent.AnalyticsEventBuilder b = AnalyticsEvent.builder();
    b.eventName = "reviews";
    return b;
  }
}
