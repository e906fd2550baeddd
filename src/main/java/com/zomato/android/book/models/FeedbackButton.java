/*
 * Describes one button of a feedback prompt as Gson reads it from JSON, exposed through getters
 * only, with no setters. Colors and the image are kept as strings exactly as sent. The order and
 * button_action values are ints, so each reads 0 when its key is absent.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackButton implements Serializable {

    @SerializedName("button_text")
    @Expose
    private String buttonText;
    @SerializedName("button_color")
    @Expose
    private String buttonColor;
    @SerializedName("text_color")
    @Expose
    private String textColor;
    @SerializedName("order")
    @Expose
    private int order;
    @SerializedName("button_action")
    @Expose
    private int buttonAction;

    @SerializedName("button_image")
    @Expose
    private String buttonImage;

    public int getButtonAction() {
        return buttonAction;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getOrder() {
        return order;
    }

    public String getTextColor() {
        return textColor;
    }
}
