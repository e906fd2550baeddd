package com.application.zomato.data.googleDistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Google Distance Matrix answer: one row per origin (GoogleDistanceTask asks for one).
 */
public class GoogleDistanceMatrix {

    @Expose
    @SerializedName("rows")
    public List<Row> rows;

    public List<Row> getRows() {
        return rows;
    }
}
