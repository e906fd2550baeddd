package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a restaurant's hours: the timing text and the days it applies to.
 */
public class TimingObject implements Serializable {
    @SerializedName("timing")
    @Expose
    private String timing;
    @SerializedName("days")
    @Expose
    private String days;

    public TimingObject(String timing, String days) {
        this.timing = timing;
        this.days = days;
    }

    public String getTiming() {
        return timing;
    }

    public String getDays() {
        return days;
    }
}
