/*
 * A text and colour pair read from JSON. It has only getters, so both values stay as parsed.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BottomText implements Serializable, Cloneable {

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("color")
    private String color;


    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

}
