package core.tracking.base.events.builders;

import app.analytics2.SimpleEvent;

/**
 * A click on a page, sent as a user lifecycle event: the trigger page, trigger identifier and
 * event type are the event's trigger_page, trigger_identifier and event_type.
 */
public final class ClickEventTracker {

    private ClickEventTracker() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String eventName = "";
        public String triggerPage = "";
        public String triggerIdentifier = "";
        public String eventType = "";

        public void send() {
            SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
            builder.eventName = eventName;
            builder.category = triggerPage;
            builder.action = triggerIdentifier;
            builder.value = eventType;
            builder.send();
        }
    }
}
