/*
 * A single cart extra read from JSON, with an id, merchant text, title and subtitle.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalculateCartExtra implements Serializable {

    /**
     * This is a primitive int, so it is 0 when "extras_id" is missing.
     */
    @Expose
    @SerializedName("extras_id")
    private int extraId;
    @Expose
    @SerializedName("merchant_text")
    private String merchantText;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    public int getExtraId() {
        return extraId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
