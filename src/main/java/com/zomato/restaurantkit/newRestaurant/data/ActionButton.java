/*
 * Holds the display and tracking strings of one action button as Gson reads them from JSON. Each
 * field is filled from the snake_case key in its @SerializedName, and @Expose keeps it included
 * when Gson is set to require that annotation. No field has a default, so any key missing from the
 * JSON leaves that field null. Serializable lets the object be written with Java serialization,
 * for example when it is passed between Android components.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionButton implements Serializable {
    @Expose
    @SerializedName("action_type")
    private String actionType;
    @Expose
    @SerializedName("button_deeplink")
    private String buttonDeeplink;
    @Expose
    @SerializedName("button_subtext")
    private String buttonSubtext;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("button_type")
    private String buttonType;
    /**
     * The field keeps the JSON key's underscore spelling, and so does its getter getImage_url.
     */
    @Expose
    @SerializedName("image_url")
    private String image_url;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * Colours are kept as raw strings; turning them into colour values is left to the caller.
     */
    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("title_color")
    private String titleColor;
    @Expose
    @SerializedName("tracking_impression_name")
    private String trackingImpressionName;
    @Expose
    @SerializedName("tracking_tap_name")
    private String trackingTapName;

    public String getActionType() {
        return this.actionType;
    }

    public String getButtonDeeplink() {
        return this.buttonDeeplink;
    }

    public String getButtonSubtext() {
        return this.buttonSubtext;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getButtonType() {
        return this.buttonType;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getSubtitleColor() {
        return this.subtitleColor;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleColor() {
        return this.titleColor;
    }

    /**
     * Setters exist only for the action type, button text and type, titles and their colours. The
     * deeplink, subtext, image URL and tracking names are private with no setter, so only Gson
     * filling them from JSON changes them.
     */
    public void setActionType(String str) {
        this.actionType = str;
    }

    public void setButtonText(String str) {
        this.buttonText = str;
    }

    public void setButtonType(String str) {
        this.buttonType = str;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public void setSubtitleColor(String str) {
        this.subtitleColor = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setTitleColor(String str) {
        this.titleColor = str;
    }
}
