/*
 * A Gson-mapped banner for a special event: show and navigation flags, a navigation URL, title and
 * tag text with their colours, a background colour and an image URL. Strings default to empty and
 * flags to false. The setters let callers overwrite the display fields after parsing.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialEvent implements Serializable {

    @Expose
    @SerializedName("show")
    private boolean showEvent = false;

    @Expose
    @SerializedName("navigation")
    private boolean navigationEnabled = false;

    @Expose
    @SerializedName("navigation_url")
    private String navigationUrl = "";

    /**
     * Every colour field here defaults to "" rather than null, so a missing key reaches callers as
     * an empty string through the getters, unchanged.
     */
    @Expose
    @SerializedName("title_text_color")
    private String titleColor = "";

    @Expose
    @SerializedName("background_color")
    private String backgroundColor = "";

    @Expose
    @SerializedName("tag_text_color")
    private String tagTextColor = "";

    @Expose
    @SerializedName("tag_background_color")
    private String tagBackgroundColor="";

    @Expose
    @SerializedName("tag_text")
    private String tagText = "";

    @Expose
    @SerializedName("title_text")
    private String titleText = "";

    /**
     * setImageUrl replaces this value as given, with no check on its format.
     */
    @Expose
    @SerializedName("image_url")
    private String imageUrl = "";

    public String getTagText() {
        return tagText;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String color) {
        this.backgroundColor = color;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl=imageUrl;
    }

    public void setTagText(String tagText){
        this.tagText=tagText;
    }

    public void setTagTextColor(String color){
        this.tagTextColor=color;
    }

    public void setTitleColor(String color){
        this.titleColor=color;
    }

    public void setTitleText(String titleText){
        this.titleText=titleText;
    }

}
