/*
 * Holds an image reference and a text string read from JSON, with public fields and plain getters.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FssaiInfo implements Serializable {
    @Expose
    @SerializedName("image")
    public String image;

    @Expose
    @SerializedName("text")
    public String text;

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
