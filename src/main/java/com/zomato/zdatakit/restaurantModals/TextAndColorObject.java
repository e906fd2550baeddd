/*
 * Gson-mapped pair of the JSON keys text and color, both kept as plain strings; nothing here
 * parses or checks the colour.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A text with the colour (a "#rrggbb" string) it is shown in.
 */
public class TextAndColorObject implements Serializable {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("color")
    @Expose
    private String color;

    /**
     * Gson uses this no-argument constructor; both fields stay null until a key or setter fills
     * them.
     */
    public TextAndColorObject() {
    }

    public TextAndColorObject(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
