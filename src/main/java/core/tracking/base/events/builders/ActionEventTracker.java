/*
 * Collects an action event's name and first six variables in public fields and any later slots
 * through setVar, then sends it in one call.
 */
package core.tracking.base.events.builders;

import app.analytics2.AnalyticsEvent;

/**
 * An action event: var1 to var6 are the event's first six variables; setVar adds var7 to var21.
 */
public final class ActionEventTracker {

    private ActionEventTracker() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Fields start empty, so unset ones go out as empty strings.
         */
        public String eventName = "";
        public String var1 = "";
        public String var2 = "";
        public String var3 = "";
        public String var4 = "";
        public String var5 = "";
        public String var6 = "";
        /**
         * Each builder owns one event. setVar writes into it at once, while the name and six
         * fields are copied in only when send runs.
         */
        private final AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();

        public Builder setVar(int n, String value) {
            event.putVariable(n, value);
            return this;
        }

        public void send() {
            event.setEventName(eventName)
                    .setVariable1(var1)
                    .setVariable2(var2)
                    .setVariable3(var3)
                    .setVariable4(var4)
                    .setVariable5(var5)
                    .setVariable6(var6)
                    .send();
        }
    }
}
