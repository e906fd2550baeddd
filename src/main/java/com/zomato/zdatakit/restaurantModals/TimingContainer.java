package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A restaurant's timing lists; the happy hours are one timing per entry.
 */
public class TimingContainer implements Serializable {
    @SerializedName("happy_hours")
    @Expose
    private List<TimingObject> happyHours;

    public List<TimingObject> getHappyHours() {
        return happyHours;
    }
}
