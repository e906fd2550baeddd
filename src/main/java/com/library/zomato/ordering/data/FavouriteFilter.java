/*
 * Holds one favourite filter read from JSON: a deeplink, an image URL, a name, a subtitle with its
 * color, and an editable flag. The fields are public and have no initializers, so absent members
 * stay null and isEditable stays false.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavouriteFilter implements Serializable {

    @Expose
    @SerializedName("deeplink")
    public String deeplink;
    @Expose
    @SerializedName("image_url")
    public String imageUrl;
    @Expose
    @SerializedName("is_editable")
    public boolean isEditable;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("sub_title")
    public String subTitle;
    @Expose
    @SerializedName("sub_title_color")
    public String subTitleColor;

    public String getDeeplink() {
        return this.deeplink;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getSubTitleColor() {
        return this.subTitleColor;
    }

    public boolean isEditable() {
        return this.isEditable;
    }

    /**
     * Only the subtitle and its color have setters, letting callers change these two after
     * deserialization while the rest stay as read.
     */
    public void setSubTitle(String str) {
        this.subTitle = str;
    }

    public void setSubTitleColor(String str) {
        this.subTitleColor = str;
    }
}
