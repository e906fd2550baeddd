package com.zomato.library.payments.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The confirmation popup that the server attaches to a payment method ("popup_data"): its title,
 * message and the texts of its continue and close buttons.
 */
public class PopupData implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("continue_title")
    @Expose
    private String continueTitle;
    @SerializedName("close_title")
    @Expose
    private String closeTitle;

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }

    public String getContinueTitle() {
        return this.continueTitle;
    }

    public String getCloseTitle() {
        return this.closeTitle;
    }
}
