/*
 * Models one subtab with a subtitle and timings, matching JSON where "timings" is an object
 * holding a "timing" array of strings and each subtab sits under the "subtab" key of Container.
 * getTiming and setTiming hide that nesting behind a single string.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RamadanSubTab implements Serializable {

    @Expose
    @SerializedName("subtitle")
    public String subTitle;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Expose
    @SerializedName("timings")
    public Timings timings;

    /**
     * Falls back to "" when no timings object was sent.
     */
    public String getTiming() {
        if (timings != null)
            return timings.getTiming();
        else
            return "";
    }

    /**
     * Replaces any existing timings with a new one-element list.
     */
    public void setTiming(String timings) {
        this.timings = new Timings();
        this.timings.setTiming(timings);
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("subtab")
        public RamadanSubTab subTab;

        public RamadanSubTab getSubTab() {
            return subTab;
        }

        public void setSubTab(RamadanSubTab subTab) {
            this.subTab = subTab;
        }
    }

    public static class Timings implements Serializable {

        @Expose
        @SerializedName("timing")
        public ArrayList<String> timing;

        /**
         * Returns the first entry only, e.g. ["7:00", "8:00"] gives "7:00"; a null or empty list
         * gives "".
         */
        public String getTiming() {
            if (timing != null && !timing.isEmpty())
                return timing.get(0);
            else
                return "";
        }

        public void setTiming(String time) {
            timing = new ArrayList<>();
            timing.add(time);
        }
    }
}
