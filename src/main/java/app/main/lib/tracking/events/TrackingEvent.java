package app.main.lib.tracking.events;

import app.analytics2.AnalyticsEvent;

/**
 * A tracked user event: the source, action, label, value, extra and interaction type go in
 * variables 1 to 6, in that order, and the category, when set, as var7.
 */
public final class TrackingEvent {

    private TrackingEvent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String eventName = "";
        public String category = "";
        public String source = "";
        public String action = "";
        public String label = "";
        public String value = "";
        public String extra = "";
        public String interactionType = "";

        public void send() {
            AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder()
                    .setEventName(eventName)
                    .setVariable1(source)
                    .setVariable2(action)
                    .setVariable3(label)
                    .setVariable4(value)
                    .setVariable5(extra)
                    .setVariable6(interactionType);
            builder.putVariable(7, category);
            builder.send();
        }

        /** The same as send, under the name some callers use. */
        public void track() {
            send();
        }
    }
}
