package com.application.zomato.data.googleDistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One origin-destination pair of a distance matrix: its distance and its travel time.
 */
public class Element {

    @Expose
    @SerializedName("distance")
    public TextValue distance;

    @Expose
    @SerializedName("duration")
    public TextValue duration;

    public TextValue getDistance() {
        return distance;
    }

    public TextValue getDuration() {
        return duration;
    }

    /**
     * A measure as the API gives it: display text and its value (metres or seconds).
     */
    public static class TextValue {

        @Expose
        @SerializedName("text")
        public String text;

        @Expose
        @SerializedName("value")
        public Integer value;

        public String getText() {
            return text;
        }

        public Integer getValue() {
            return value;
        }
    }
}
