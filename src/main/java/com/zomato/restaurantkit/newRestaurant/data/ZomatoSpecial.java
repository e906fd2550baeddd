/*
 * Holds a promotional block parsed by Gson: header text and subtext with their colours, short and
 * full body text, an image string and a deeplink. Only deeplink, headerTextColor and image have
 * accessors, each a plain getter and setter pair. The other fields are set only by deserialization
 * or reflection.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoSpecial implements Serializable {

    @SerializedName("header_text")
    @Expose
    private String headerText;

    @SerializedName("header_subtext")
    @Expose
    private String headerSubtext;

    @SerializedName("body_text_short")
    @Expose
    private String bodyTextShort;

    @SerializedName("body_text_full")
    @Expose
    private String bodyTextFull;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("header_subtext_color")
    @Expose
    private String headerSubtextColor;

    @SerializedName("header_text_color")
    @Expose
    private String headerTextColor;

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getHeaderTextColor() {
        return headerTextColor;
    }

    /**
     * Stores the string as given, with no colour validation.
     */
    public void setHeaderTextColor(String headerTextColor) {
        this.headerTextColor = headerTextColor;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
