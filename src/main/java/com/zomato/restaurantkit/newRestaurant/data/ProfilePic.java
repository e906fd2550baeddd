/*
 * A Gson-mapped profile picture with large and thumb image strings and a thumb_exists flag.
 * setLarge is the only setter, but every field is public and can also be written directly.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfilePic implements Serializable {

    @Expose
    @SerializedName("thumb_exists")
    public boolean thumbExists;

    @Expose
    @SerializedName("large")
    public String large;

    @Expose
    @SerializedName("thumb")
    public String thumb;

    public String getLarge() {
        return large;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isThumbExists() {
        return thumbExists;
    }

    public void setLarge(String large) {
        this.large = large;
    }
}
