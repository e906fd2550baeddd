package app.analytics2;

import app.analytics.AnalyticsTracker;

/**
 * Analytics event built with {@link SimpleEventBuilder} and sent through its send().
 */

public class SimpleEvent {


    public final String eventName;
    public final String category;
    public final String value;
    public final String action;
    public final String label;
    public final String extra;
    public final String detail;
    public final String source;
    public final String intentName;


    public static SimpleEventBuilder builder() {
        return new SimpleEventBuilder();
    }


    /**
     * Copies every builder field, so later builder changes do not affect this event.
     */
    public SimpleEvent(SimpleEventBuilder SimpleEventBuilder) {
        this.eventName = SimpleEventBuilder.eventName;
        this.category = SimpleEventBuilder.category;
        this.label = SimpleEventBuilder.label;
        this.value = SimpleEventBuilder.value;
        this.action = SimpleEventBuilder.action;
        this.extra = SimpleEventBuilder.extra;
        this.detail = SimpleEventBuilder.detail;
        this.source = SimpleEventBuilder.source;
        this.intentName = SimpleEventBuilder.intentName;
    }


    /**
     * All fields start empty rather than null, so events always carry strings.
     */
    public static final class SimpleEventBuilder {

        public String eventName = "";
        public String category = "";
        public String action = "";
        public String label = "";
        public String value = "";
        public String extra = "";
        public String detail = "";
        public String source = "";
        public String intentName = "";

        private SimpleEventBuilder() {
        }

        public SimpleEventBuilder eventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public SimpleEventBuilder category(String category) {
            this.category = category;
            return this;
        }

        public SimpleEventBuilder action(String action) {
            this.action = action;
            return this;
        }

        public SimpleEvent build() {
            return new SimpleEvent(this);
        }

        /**
         * Builds a fresh event on every call, so calling it twice tracks two events.
         */
        public void send() {
            AnalyticsTracker.trackUserLifecycle(this.build());
        }

    }

}
