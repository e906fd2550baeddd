/*
 * Models one rating reason parsed from JSON by Gson, plus a client-side selection flag that
 * setSelection writes and getSelection reads back.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookRatingReasons implements Serializable {

    @SerializedName("rating")
    @Expose
    private Integer rating;

    @SerializedName("reason_id")
    @Expose
    private Integer reason_id;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("no_show")
    @Expose
    private Integer noShow;

    private boolean isSelected = false;

    public String getDescription() {
        return description;
    }

    /**
     * Only exactly 1 gives true; 0, 2 or any other number gives false.
     */
    public boolean getNoShow() {
        return noShow == 1 ? true : false;
    }

    public Integer getRating() {
        return rating;
    }

    public Integer getReasonID() {
        return reason_id;
    }

    public boolean getSelection() {
        return isSelected;
    }

    public void setSelection(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
