/*
 * Fire safety details parsed from JSON: an icon, a title, a description, link text and the related
 * documents. The text fields have setters, while the icon and documents are set only when Gson
 * fills them.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FireSafety implements Serializable {
    @Expose
    @SerializedName("fire_safety_description")
    private String description;
    /**
     * The documents are held as a RestaurantMenuType and have no getter or setter in this class.
     */
    @Expose
    @SerializedName("documents")
    private RestaurantMenuType documents;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("fire_safety_link_text")
    private String linkText;
    @Expose
    @SerializedName("fire_safety_title")
    private String title;

    public String getDescription() {
        return this.description;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getLinkText() {
        return this.linkText;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * The setters cover the three text fields only, and they assign without checks.
     */
    public void setDescription(String str) {
        this.description = str;
    }

    public void setLinkText(String str) {
        this.linkText = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
