/*
 * Holds one analytics event (a name, a key-value data map and two delivery flags) made through the
 * nested Builder, whose public fields callers fill before build copies them into final fields. The
 * map reference is shared rather than copied, so entries added to the builder's map after build
 * also appear in the event.
 */
package app.analytics5;

import app.util2.CommonHelpers;

import java.util.HashMap;

public class ZAnalyticEvent {

    public final String eventName;
    public final HashMap<String, Object> eventData;
    public final boolean firebaseEnabled;
    public final boolean appsflyerEnabled;

    private ZAnalyticEvent(Builder builder) {
        eventName = builder.eventName;
        eventData = builder.eventData;
        firebaseEnabled = builder.firebaseEnabled;
        appsflyerEnabled = builder.appsflyerEnabled;
    }

    public static ZAnalyticEvent.Builder builder() {
        return new ZAnalyticEvent.Builder();
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonHelpers
                .newBuilderWithString("\n ================= ZAnalyticEvent ========================\n eventName ")
                .append(this.eventName).append("\n firebase = ").append(this.firebaseEnabled).append("\n appsflyer = ").append(this.appsflyerEnabled).append("\n eventData = \n");
        HashMap<String, Object> data = this.eventData;

        // A null data map is passed on as an empty string.
        return CommonHelpers.appendTwoStrings(builder, data != null ? data.toString() : "", "\n         =========        ");
    }

    public static final class Builder {
        public HashMap<String, Object> eventData;
        public String eventName;
        public boolean firebaseEnabled;
        public boolean appsflyerEnabled;

        /**
         * Defaults keep eventName non-null and the map ready for puts; both flags start false.
         */
        private Builder() {
            eventName = "";
            eventData = new HashMap<>();

        }

        public ZAnalyticEvent build() {
            return new ZAnalyticEvent(this);
        }
    }
}
