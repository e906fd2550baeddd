/*
 * Holds a special event promo read from JSON: an image URL, text, and background and text colours
 * kept as strings. Container wraps it under the "event_promo" key. Only the text has a default
 * (empty), so the image and colour getters return null when their keys are absent.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZSpecialEventPromo implements Serializable {

    public static class Container implements Serializable {

        @Expose
        @SerializedName("event_promo")
        public ZSpecialEventPromo eventPromo ;

        public ZSpecialEventPromo getEventPromo() {
            return eventPromo;
        }
    }

    @Expose
    @SerializedName("img_url")
    public String eventPromoImage;

    @Expose
    @SerializedName("text")
    public String eventPromoText = "";

    /**
     * The colour is kept as the raw JSON string; nothing in this class parses it.
     */
    @Expose
    @SerializedName("bg_color")
    public String backgroundColor;

    @Expose
    @SerializedName("text_color")
    public String textColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getEventPromoImage() {
        return eventPromoImage;
    }

    public String getEventPromoText() {
        return eventPromoText;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setEventPromoImage(String eventPromoImage) {
        this.eventPromoImage = eventPromoImage;
    }

    public void setEventPromoText(String eventPromoText) {
        this.eventPromoText = eventPromoText;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
