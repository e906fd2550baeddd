/*
 * Top-level loyalty object parsed by Gson, holding an image, a message, separator and background
 * color strings, and two nested sections: the membership card and the intro screen. Either nested
 * object is null when its key is missing from the JSON.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ZLoyalty Object
 *
 */

public class ZLoyalty implements Serializable {
    @SerializedName("loyalty_image")
    @Expose
    private String loyaltyImage;
    /**
     * No setter exists for message, so it keeps whatever the JSON supplied.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("separator_color")
    @Expose
    private String separatorColor;
    @SerializedName("bg_color")
    @Expose
    private String bgColor;
    /**
     * Read from "zloyalty_membership"; the field name drops the prefix, so keep the annotation
     * value when renaming.
     */
    @SerializedName("zloyalty_membership")
    @Expose
    private LoyaltyMembership loyaltyMembership;
    /**
     * The same prefix rule applies here, with the key "zloyalty_intro".
     */
    @SerializedName("zloyalty_intro")
    @Expose
    private LoyaltyIntro loyaltyIntro;

    public String getBgColor() {
        return bgColor;
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public LoyaltyIntro getLoyaltyIntro() {
        return loyaltyIntro;
    }

    public LoyaltyMembership getLoyaltyMembership() {
        return loyaltyMembership;
    }

    public String getMessage() {
        return message;
    }

    public String getSeparatorColor() {
        return separatorColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    public void setLoyaltyIntro(LoyaltyIntro loyaltyIntro) {
        this.loyaltyIntro = loyaltyIntro;
    }

    public void setLoyaltyMembership(LoyaltyMembership loyaltyMembership) {
        this.loyaltyMembership = loyaltyMembership;
    }

    public void setSeparatorColor(String separatorColor) {
        this.separatorColor = separatorColor;
    }
}
