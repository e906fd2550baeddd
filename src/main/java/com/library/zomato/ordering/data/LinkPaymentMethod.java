/*
 * Describes one payment method offered for linking, with display text, an int status, type and
 * category strings, an image URL and an int login-required flag. Every field except the flag has a
 * getter and a setter.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable, so it cannot go whole into a Serializable holder.
 */
public class LinkPaymentMethod {

    @Expose
    @SerializedName("display_text")
    private String displayText;

    /**
     * A raw int whose values this class does not interpret.
     */
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("payment_method_type")
    private String paymentMethodType;

    @Expose
    @SerializedName("payment_category")
    private String paymentCategory;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Has a getter but no setter, so only JSON fills it; a missing key leaves 0.
     */
    @Expose
    @SerializedName("is_login_required")
    private int isLoginRequired;

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsLoginRequired() {
        return isLoginRequired;
    }
}
