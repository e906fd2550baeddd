/*
 * Carries the text and button values attached to a Reason: a copy string, button text, color and
 * description, and a sub-description. It is a plain mutable holder with a getter and setter for
 * every field. Nothing here validates the strings, so colors and texts pass through exactly as
 * parsed or set.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response implements Serializable {

    @Expose
    @SerializedName("copy")
    private String copy;

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    @Expose
    @SerializedName("button_color")
    private String buttonColor;

    @Expose
    @SerializedName("sub_description")
    private String subDescription;

    @Expose
    @SerializedName("button_description")
    private String buttonDescription;

    /**
     * Gson uses this no-argument constructor when parsing, which leaves any field whose key is
     * missing at null.
     */
    public Response() {
    }

    /**
     * Builds a response in code. Arguments map by position, so swapping buttonText and
     * buttonColor, both Strings, would compile but store each in the other's field.
     */
    public Response(String copy, String buttonText, String buttonColor, String subDescription, String buttonDescription) {
        this.copy = copy;
        this.buttonText = buttonText;
        this.buttonColor = buttonColor;
        this.subDescription = subDescription;
        this.buttonDescription = buttonDescription;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonDescription() {
        return buttonDescription;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCopy() {
        return copy;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setButtonDescription(String buttonDescription) {
        this.buttonDescription = buttonDescription;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }


}
