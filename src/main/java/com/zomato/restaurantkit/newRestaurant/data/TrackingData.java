/*
 * Pairs two analytics events parsed by Gson, one from "impression_data" and one from "click_data";
 * the class declares no accessors.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.analytics2.AnalyticsEvent;

import java.io.Serializable;

public class TrackingData implements Serializable {

    @SerializedName("impression_data")
    @Expose
    private AnalyticsEvent impressionEvent;

    @SerializedName("click_data")
    @Expose
    private AnalyticsEvent clickEvent;
}
