/*
 * Read-only data for a featured menu logo: an image URL with its pixel size, a title, a
 * description and a deeplink, filled by Gson from JSON.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeaturedMenuLogo implements Serializable {
    @Expose
    @SerializedName("deeplink")
    private String deeplink;
    /**
     * height and width come from "image_height" and "image_width" and are 0 when those keys are
     * absent.
     */
    @Expose
    @SerializedName("image_height")
    public int height;
    @Expose
    @SerializedName("image_url")
    public String imageUrl;
    /**
     * The JSON key "description" is stored as text and returned by getText.
     */
    @Expose
    @SerializedName("description")
    private String text;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("image_width")
    public int width;

    public String getDeeplink() {
        return this.deeplink;
    }

    public int getHeight() {
        return this.height;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWidth() {
        return this.width;
    }
}
