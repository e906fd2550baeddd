/*
 * Gson-mapped style for one tab state: background, border and text colours as strings, plus the
 * text itself. GroupNavigationDetails holds one of these for each of its active, selected and
 * default states.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Active implements Serializable {

    @SerializedName("bg_color")
    @Expose
    private String bgColor;
    @SerializedName("border_color")
    @Expose
    private String borderColor;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("txt_color")
    @Expose
    private String txtColor;

    public String getBgColor() {
        return bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getText() {
        return text;
    }

    public String getTxtColor() {
        return txtColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }

}
