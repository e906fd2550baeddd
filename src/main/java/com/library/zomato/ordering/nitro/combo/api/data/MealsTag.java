/*
 * Gson model for a small tag shown on a meal: a font icon, the text, and text and background
 * colour strings. It implements Serializable, and because every field is a String the default Java
 * serialization covers the whole object.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MealsTag implements Serializable {

    @SerializedName("font_icon")
    @Expose
    private String fontIcon;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Colour values are kept as raw strings and are neither parsed nor checked here, so a caller
     * converting them must handle bad or null input.
     */
    @SerializedName("text_bg_color")
    @Expose
    private String textBgColor;
    @SerializedName("text_color")
    @Expose
    private String textColor;

    public String getFontIcon() {
        return fontIcon;
    }

    public String getText() {
        return text;
    }

    public String getTextBgColor() {
        return textBgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setFontIcon(String fontIcon) {
        this.fontIcon = fontIcon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextBgColor(String textBgColor) {
        this.textBgColor = textBgColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
