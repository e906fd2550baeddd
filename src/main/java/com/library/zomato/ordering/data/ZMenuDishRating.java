/*
 * Holds a dish rating read from JSON: a numeric value from "value" and a ready-made count text
 * from "total_rating_text", with plain getters and setters.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZMenuDishRating implements Serializable {

    /**
     * A primitive double, so it reads 0.0 when not set.
     */
    @Expose
    @SerializedName("value")
    private double value;

    @Expose
    @SerializedName("total_rating_text")
    private String totalRatings;

    public String getTotalRatings() {
        return totalRatings;
    }

    public double getValue() {
        return value;
    }

    public void setTotalRatings(String totalRatings) {
        this.totalRatings = totalRatings;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
