/*
 * Carries the bottom-left block of a home promo response: two text strings plus background and
 * text color strings, each mapped to a snake_case JSON key by Gson.
 */
package com.library.zomato.ordering.data.homepromo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * BottomLeft response object
 *
 */

public class BottomLeft implements Serializable {


    @SerializedName("large_text")
    @Expose
    private String largeText;
    @SerializedName("small_text")
    @Expose
    private String smallText;
    /**
     * Colors are kept as raw strings; nothing here parses or validates them, so a bad value
     * surfaces where a consumer parses it.
     */
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;
    @SerializedName("text_color")
    @Expose
    private String textColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getLargeText() {
        return largeText;
    }

    public String getSmallText() {
        return smallText;
    }

    public String getTextColor() {
        return textColor;
    }


    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setLargeText(String largeText) {
        this.largeText = largeText;
    }

    public void setSmallText(String smallText) {
        this.smallText = smallText;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

}
