package core.tracking.base.events.builders;

import app.analytics2.AnalyticsEvent;

/**
 * A click on a page, sent as an analytics event: the trigger page, trigger identifier and event
 * type go in variables 1 to 3, in that order.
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
            AnalyticsEvent.builder()
                    .setEventName(eventName)
                    .setVariable1(triggerPage)
                    .setVariable2(triggerIdentifier)
                    .setVariable3(eventType)
                    .send();
        }
    }
}
