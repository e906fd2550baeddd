package com.application.zomato.data.googleDistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One origin's row of a distance matrix: one element per destination.
 */
public class Row {

    @Expose
    @SerializedName("elements")
    public List<Element> elements;

    public List<Element> getElements() {
        return elements;
    }
}
