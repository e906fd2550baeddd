/*
 * A Gson-mapped filter entry that pairs display text with an image URL string, both readable
 * through the getters or the public fields.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenericFilter implements Serializable {

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("image_url")
    public String imageurl;


    public String getImageurl() {
        return imageurl;
    }

    public String getText() {
        return text;
    }
}
