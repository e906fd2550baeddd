/*
 * Models one analytics event that Gson can write under short keys such as ename and var1 to var6.
 * Callers fill a mutable AnalyticsEventBuilder, whose slots start as empty strings, and build()
 * copies those slots into an immutable event. Slots 7 to 21 live in a side map, which build()
 * packs as JSON into var6. send() builds the event and hands it straight to
 * AnalyticsTracker.trackEvent, and create() is a shortcut for events that need only a name and the
 * first variable.
 */
package app.analytics2;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsEvent {

    /**
     * Each field is set once in the constructor from the builder, so a slot never set on the
     * builder holds an empty string rather than null.
     */
    @SerializedName("ename")
    @Expose
    public final String eventName;

    @SerializedName("var1")
    @Expose
    public final String variable1;

    @SerializedName("var2")
    @Expose
    public final String variable2;

    @SerializedName("var3")
    @Expose
    public final String variable3;

    @SerializedName("var4")
    @Expose
    public final String variable4;


    @SerializedName("var5")
    @Expose
    public final String variable5;

    @SerializedName("var6")
    @Expose
    public final String variable6;

    /**
     * The builder has no setter for url, so it stays empty unless the builder's public url field
     * is assigned directly.
     */
    @SerializedName("url")
    @Expose
    public final String url;


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Leaves var2 to var6 and url empty; for example create("tap", "home") gives ename tap and
     * var1 home.
     */
    public static AnalyticsEvent create(String eventName, String variable1) {
        AnalyticsEventBuilder builder = builder();
        builder.setEventName(eventName).setVariable1(variable1);
        return builder.build();
    }

    /**
     * Copies the builder's values at call time, so later builder changes do not reach this event;
     * build() relies on this when it swaps variable6 in and out around this call.
     */
    public AnalyticsEvent(
            AnalyticsEventBuilder analyticsEventBuilder) {
        this.eventName = analyticsEventBuilder.eventName;
        this.variable1 = analyticsEventBuilder.variable1;
        this.variable2 = analyticsEventBuilder.variable2;
        this.variable3 = analyticsEventBuilder.variable3;
        this.variable4 = analyticsEventBuilder.variable4;
        this.variable5 = analyticsEventBuilder.variable5;
        this.variable6 = analyticsEventBuilder.variable6;
        this.url = analyticsEventBuilder.url;
    }

    /** The builder under the name that most callers give it. */
    public static final class Builder extends AnalyticsEventBuilder {
    }

    /**
     * Mutable, chainable holder for event values; each setter returns the same builder. Its
     * constructor is private, so instances come from builder() or create().
     */
    public static class AnalyticsEventBuilder {
        /**
         * Extra slots keyed var7 to var21, filled only by putVariable; a non-empty map switches
         * build() into JSON mode.
         */
        public Map<String, String> params = new HashMap<>();
        public String eventName = "";
        public String variable1 = "";
        public String variable2 = "";
        public String variable3 = "";
        public String variable4 = "";
        public String variable5 = "";
        public String variable6 = "";
        public String url = "";

        private AnalyticsEventBuilder() {
        }

        public AnalyticsEventBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        /**
         * Accepts only n from 7 to 21 and a non-null, non-empty value; anything else is dropped
         * silently. Setting the same n twice keeps the later value, e.g. putVariable(7, "a") then
         * putVariable(7, "b") leaves var7 as b.
         */
        public AnalyticsEventBuilder putVariable(int n, String str) {
            if (n > 6 && n < 22) {
                if (!TextUtils.isEmpty(str))
                    params.put("var" + n, str);
            }
            return this;
        }


        public AnalyticsEventBuilder setVariable1(String variable1) {
            this.variable1 = variable1;
            return this;
        }

        public AnalyticsEventBuilder setVariable2(String variable2) {
            this.variable2 = variable2;
            return this;
        }

        public AnalyticsEventBuilder setVariable3(String variable3) {
            this.variable3 = variable3;
            return this;
        }

        public AnalyticsEventBuilder setVariable4(String variable4) {
            this.variable4 = variable4;
            return this;
        }

        public AnalyticsEventBuilder setVariable5(String variable5) {
            this.variable5 = variable5;
            return this;
        }

        public AnalyticsEventBuilder setVariable6(String variable6) {
            this.variable6 = variable6;
            return this;
        }

        /** Slots 7 and up go into the extra params, as putVariable puts them. */
        public AnalyticsEventBuilder setVariable7(String variable7) {
            return putVariable(7, variable7);
        }

        public AnalyticsEventBuilder setVariable8(String variable8) {
            return putVariable(8, variable8);
        }

        public AnalyticsEventBuilder setVariable9(String variable9) {
            return putVariable(9, variable9);
        }

        public AnalyticsEventBuilder setVariable10(String variable10) {
            return putVariable(10, variable10);
        }

        public AnalyticsEventBuilder setVariable11(String variable11) {
            return putVariable(11, variable11);
        }

        public AnalyticsEventBuilder setVariable12(String variable12) {
            return putVariable(12, variable12);
        }

        /**
         * If any extra params exist, variable6 is folded into them and the event gets their
         * JSON instead, so var6 carries the whole map, e.g. {"var7":"a","var6":"b"}.
         */
        public AnalyticsEvent build() {
            // With no extra params, variable6 goes out as given and the map is untouched.
            if (!params.isEmpty()) {
                // Saved so the builder's own variable6 is restored once the JSON string has been
                // copied into the event; a second build then packs the plain value again instead
                // of nesting JSON inside JSON.
                String plainVariable6 = variable6;
                if (!TextUtils.isEmpty(variable6))
                    params.put("var6", variable6);
                // Key order in the JSON follows HashMap iteration, not the order in which the
                // variables were set.
                JSONObject jsonParams = new JSONObject(params);
                variable6 = jsonParams.toString();
                AnalyticsEvent event = new AnalyticsEvent(this);
                variable6 = plainVariable6;
                return event;
            }

            return new AnalyticsEvent(this);
        }

        /**
         * Builds a fresh event on each call and passes it with an empty string as the second
         * argument.
         */
        public void send() {
            AnalyticsTracker.trackEvent(this.build(), "");
        }

    }
}
