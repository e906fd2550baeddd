/*
 * Holds a loyalty membership card as parsed by Gson: images, a title, a balance with its own title
 * and info link, a main button with a deeplink, a membership deeplink, and a share section with
 * its colors, texts, message and button. Text shown to the user is a TextAndColorObject, while
 * images, colors, messages and links are plain strings. Most fields have both a getter and a
 * setter; the share button background color, border color and subtitle have getters only, so their
 * values come from the parsed JSON.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;

/**
 * Loyalty Membership content
 *
 */

public class LoyaltyMembership implements Serializable {

    @SerializedName("loyalty_image")
    @Expose
    private String loyaltyImage;
    @SerializedName("loyalty_icon")
    @Expose
    private String loyaltyIcon;
    @SerializedName("title_1")
    @Expose
    private TextAndColorObject title1;
    @SerializedName("balance_title")
    @Expose
    private TextAndColorObject balanceTitle;
    /**
     * Three separate deeplinks exist here: this one for the balance info, buttonDeeplink for the
     * main button and membershipDeeplink for the card; each comes from its own JSON key.
     */
    @SerializedName("balance_info_deeplink")
    @Expose
    private String balanceInfoDeeplink;
    /**
     * The balance arrives as display text in a TextAndColorObject, not as a number, so no
     * arithmetic is done on it here.
     */
    @SerializedName("balance")
    @Expose
    private TextAndColorObject balance;
    /**
     * Bound to the JSON key "button" although the field and its accessors use the name
     * buttonTitle.
     */
    @SerializedName("button")
    @Expose
    private TextAndColorObject buttonTitle;
    @SerializedName("button_deeplink")
    @Expose
    private String buttonDeeplink;
    @SerializedName("membership_deeplink")
    @Expose
    private String membershipDeeplink;
    @SerializedName("share_bg_color")
    @Expose
    private String shareBgColor;
    @SerializedName("share_separator_color")
    @Expose
    private String shareSeparatorColor;
    @SerializedName("share_title")
    @Expose
    private TextAndColorObject shareTitle;
    @SerializedName("share_sub_title")
    @Expose
    private TextAndColorObject shareSubTitle;
    @SerializedName("share_button_title")
    @Expose
    private TextAndColorObject shareButtonTitle;
    /**
     * A plain string, unlike the other share texts, so it carries no color of its own.
     */
    @SerializedName("share_button_message")
    @Expose
    private String shareButtonMessage;
    /**
     * Has a getter but no setter, as do shareButtonBorderColor and shareButtonSubtitle below.
     */
    @SerializedName("share_button_bg_color")
    @Expose
    private String shareButtonBgColor;
    @SerializedName("share_button_border_color")
    @Expose
    private String shareButtonBorderColor;
    /**
     * The accessor is spelled getShareButtonSubtitle while the JSON key is
     * "share_button_sub_title"; the annotation, not the field name, decides which key is read.
     */
    @SerializedName("share_button_sub_title")
    @Expose
    private TextAndColorObject shareButtonSubtitle;

    public TextAndColorObject getBalance() {
        return balance;
    }

    public String getBalanceInfoDeeplink() {
        return balanceInfoDeeplink;
    }

    public TextAndColorObject getBalanceTitle() {
        return balanceTitle;
    }

    public String getButtonDeeplink() {
        return buttonDeeplink;
    }

    public TextAndColorObject getButtonTitle() {
        return buttonTitle;
    }

    public String getLoyaltyIcon() {
        return loyaltyIcon;
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public String getMembershipDeeplink() {
        return membershipDeeplink;
    }

    public String getShareBgColor() {
        return shareBgColor;
    }

    public String getShareButtonBgColor() {
        return shareButtonBgColor;
    }

    public String getShareButtonBorderColor() {
        return shareButtonBorderColor;
    }

    public String getShareButtonMessage() {
        return shareButtonMessage;
    }

    public TextAndColorObject getShareButtonSubtitle() {
        return shareButtonSubtitle;
    }

    public TextAndColorObject getShareButtonTitle() {
        return shareButtonTitle;
    }

    public String getShareSeparatorColor() {
        return shareSeparatorColor;
    }

    public TextAndColorObject getShareSubTitle() {
        return shareSubTitle;
    }

    public TextAndColorObject getShareTitle() {
        return shareTitle;
    }

    public TextAndColorObject getTitle1() {
        return title1;
    }

    /**
     * Setters store the reference they receive and make no copy, so later changes to a passed
     * TextAndColorObject show up here.
     */
    public void setBalance(TextAndColorObject balance) {
        this.balance = balance;
    }

    public void setBalanceInfoDeeplink(String balanceInfoDeeplink) {
        this.balanceInfoDeeplink = balanceInfoDeeplink;
    }

    public void setBalanceTitle(TextAndColorObject balanceTitle) {
        this.balanceTitle = balanceTitle;
    }

    public void setButtonDeeplink(String buttonDeeplink) {
        this.buttonDeeplink = buttonDeeplink;
    }

    public void setButtonTitle(TextAndColorObject buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setLoyaltyIcon(String loyaltyIcon) {
        this.loyaltyIcon = loyaltyIcon;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    public void setMembershipDeeplink(String membershipDeeplink) {
        this.membershipDeeplink = membershipDeeplink;
    }

    public void setShareBgColor(String shareBgColor) {
        this.shareBgColor = shareBgColor;
    }

    public void setShareButtonMessage(String shareButtonMessage) {
        this.shareButtonMessage = shareButtonMessage;
    }

    public void setShareButtonTitle(TextAndColorObject shareButtonTitle) {
        this.shareButtonTitle = shareButtonTitle;
    }

    public void setShareSeparatorColor(String shareSeparatorColor) {
        this.shareSeparatorColor = shareSeparatorColor;
    }

    public void setShareSubTitle(TextAndColorObject shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public void setShareTitle(TextAndColorObject shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setTitle1(TextAndColorObject title1) {
        this.title1 = title1;
    }
}
