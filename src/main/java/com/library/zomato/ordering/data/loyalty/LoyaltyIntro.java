/*
 * Holds the content of a loyalty intro screen parsed from JSON by Gson: images, a top title block
 * with separator color, two title and subtitle pairs, a main and a skip button, an invite code
 * field, an error string and a deeplink. Text values use TextAndColorObject, while images, colors
 * and links are plain strings. Apart from the loyalty image, every field has only a getter, so
 * code can read these values but not change them after parsing.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can be passed whole through Java serialization, which
 * also requires the referenced TextAndColorObject values to be serializable.
 */
public class LoyaltyIntro implements Serializable {

    @SerializedName("loyalty_image")
    @Expose
    private String loyaltyImage;
    /**
     * The field is named title2Icon but reads the JSON key "title2_image"; getTitle2Icon returns
     * it.
     */
    @SerializedName("title2_image")
    @Expose
    private String title2Icon;
    /**
     * Likewise title1Icon is filled from "title1_image", so searching the payload for an icon key
     * finds nothing.
     */
    @SerializedName("title1_image")
    @Expose
    private String title1Icon;
    @SerializedName("top_title")
    @Expose
    private TextAndColorObject topTitle;
    @SerializedName("top_sub_title")
    @Expose
    private TextAndColorObject topSubTitle;
    @SerializedName("top_separator_color")
    @Expose
    private String topSeparatorColor;
    @SerializedName("title_1")
    @Expose
    private TextAndColorObject title1;
    @SerializedName("sub_title_1")
    @Expose
    private TextAndColorObject subTitle1;
    @SerializedName("title_2")
    @Expose
    private TextAndColorObject title2;
    @SerializedName("sub_title_2")
    @Expose
    private TextAndColorObject subTitle2;
    @SerializedName("button_title")
    @Expose
    private TextAndColorObject buttonTitle;
    @SerializedName("button_sub_title")
    @Expose
    private TextAndColorObject buttonSubTitle;
    @SerializedName("button_bg_color")
    @Expose
    private String buttonBgColor;
    @SerializedName("skip_button_title")
    @Expose
    private TextAndColorObject skipButtonTitle;
    /**
     * Kept as a plain string rather than a TextAndColorObject, unlike the other text fields here.
     */
    @SerializedName("empty_state_error")
    @Expose
    private String emptyStateError;
    @SerializedName("intro_deeplink")
    @Expose
    private String introDeeplink;
    @SerializedName("invite_code_field_title")
    @Expose
    private TextAndColorObject inviteCodeFieldTitle;
    @SerializedName("invite_code_field_placeholder")
    @Expose
    private TextAndColorObject inviteCodeFieldPlaceholder;

    public String getButtonBgColor() {
        return buttonBgColor;
    }

    public TextAndColorObject getButtonSubTitle() {
        return buttonSubTitle;
    }

    public TextAndColorObject getButtonTitle() {
        return buttonTitle;
    }

    public String getEmptyStateError() {
        return emptyStateError;
    }

    public String getIntroDeeplink() {
        return introDeeplink;
    }

    public TextAndColorObject getInviteCodeFieldPlaceholder() {
        return inviteCodeFieldPlaceholder;
    }

    public TextAndColorObject getInviteCodeFieldTitle() {
        return inviteCodeFieldTitle;
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public TextAndColorObject getSkipButtonTitle() {
        return skipButtonTitle;
    }

    public TextAndColorObject getSubTitle1() {
        return subTitle1;
    }

    public TextAndColorObject getSubTitle2() {
        return subTitle2;
    }

    public TextAndColorObject getTitle1() {
        return title1;
    }

    public String getTitle1Icon() {
        return title1Icon;
    }

    public TextAndColorObject getTitle2() {
        return title2;
    }

    public String getTitle2Icon() {
        return title2Icon;
    }

    public String getTopSeparatorColor() {
        return topSeparatorColor;
    }

    public TextAndColorObject getTopSubTitle() {
        return topSubTitle;
    }

    public TextAndColorObject getTopTitle() {
        return topTitle;
    }

    /**
     * The only setter in this class, letting code replace the image after parsing.
     */
    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

}
