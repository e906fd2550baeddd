/*
 * Holds an action button payload that Gson maps from the snake_case keys named in each
 * @SerializedName annotation. Most fields have a plain getter and setter. showArrow is stored as
 * an int but read back as a boolean. trackingKey and timerData have getters but no setters.
 * toString builds a debug dump of most fields.
 */
package com.application.zomato.nitro.home.actionButton.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.infinity.timer.ActionTimerModel;
import app.util2.CommonHelpers;

import java.io.Serializable;

public class ActionButtonAPIData implements Serializable {

    /**
     * Stored as the raw JSON integer; only 1 means the arrow is shown.
     */
    @SerializedName("show_arrow")
    @Expose
    private int showArrow;
    @SerializedName("subtitle_color")
    @Expose
    private String subtitleColor;
    @SerializedName("deeplink_url")
    @Expose
    private String deeplinkUrl;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("image_small_bar")
    @Expose
    private String imageSmallBar;
    @SerializedName("special_message")
    @Expose
    private String specialMessage;
    @SerializedName("special_message_color")
    @Expose
    private String specialMessageColor;
    /**
     * Kept as the raw int from JSON; nothing in this class maps it to HomeActionButtonData$Type.
     */
    @SerializedName("action_button_format")
    @Expose
    private int actionButtonFormat;
    /**
     * Has no setter, so it is filled only by deserialization.
     */
    @SerializedName("tracking_key")
    @Expose
    private String trackingKey;
    @SerializedName("short_subtitle")
    @Expose
    private String shortSubtitle;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("link_text")
    @Expose
    private String linkText;
    @SerializedName("bg_url")
    @Expose
    private String bgUrl;
    @SerializedName("title_text_color")
    @Expose
    private String titleTextColor;
    @SerializedName("image_big_bar")
    @Expose
    private String imageBigBar;
    @SerializedName("image_quarter_tile")
    @Expose
    private String imageQuarterTile;
    @SerializedName("image_half_tile")
    @Expose
    private String imageHalfTile;
    /**
     * Stored as a raw int; unlike showArrow, no getter turns it into a boolean.
     */
    @SerializedName("is_subscription_active")
    @Expose
    private int isSubscriptionActive;
    /**
     * Getter only, like trackingKey, and left out of toString.
     */
    @SerializedName("timer_data")
    @Expose
    private ActionTimerModel timerData;

    public int getActionButtonFormat() {
        return actionButtonFormat;
    }

    public void setActionButtonFormat(int actionButtonFormat) {
        this.actionButtonFormat = actionButtonFormat;
    }

    /**
     * Only the value 1 reads as true; 0, 2 or a missing key (which leaves the default 0) all read
     * as false.
     */
    public boolean getShowArrow() {
        return (showArrow == 1) ? true : false;
    }

    /**
     * Takes the int form, so callers pass 1 to show the arrow.
     */
    public void setShowArrow(int showArrow) {
        this.showArrow = showArrow;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getShortSubtitle() {
        return shortSubtitle;
    }

    public void setShortSubtitle(String shortSubtitle) {
        this.shortSubtitle = shortSubtitle;
    }

    public String getImageSmallBar() {
        return imageSmallBar;
    }

    public void setImageSmallBar(String imageSmallBar) {
        this.imageSmallBar = imageSmallBar;
    }

    public String getSpecialMessage() {
        return specialMessage;
    }

    public void setSpecialMessage(String specialMessage) {
        this.specialMessage = specialMessage;
    }

    public String getSpecialMessageColor() {
        return specialMessageColor;
    }

    public void setSpecialMessageColor(String specialMessageColor) {
        this.specialMessageColor = specialMessageColor;
    }

    public String getTrackingKey() {
        return trackingKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public String getImageBigBar() {
        return imageBigBar;
    }

    public void setImageBigBar(String imageBigBar) {
        this.imageBigBar = imageBigBar;
    }

    public String getImageQuarterTile() {
        return imageQuarterTile;
    }

    public void setImageQuarterTile(String imageQuarterTile) {
        this.imageQuarterTile = imageQuarterTile;
    }

    public String getImageHalfTile() {
        return imageHalfTile;
    }

    public void setImageHalfTile(String imageHalfTile) {
        this.imageHalfTile = imageHalfTile;
    }

    /**
     * Returns the raw int, so callers must do their own comparison.
     */
    public int getIsSubscriptionActive() {
        return isSubscriptionActive;
    }

    public void setIsSubscriptionActive(int isSubscriptionActive) {
        this.isSubscriptionActive = isSubscriptionActive;
    }

    public ActionTimerModel getTimerData() {
        return timerData;
    }

    /**
     * Lists fields in its own order and omits trackingKey and timerData; the builder,
     * titleTextColor and the closing bracket are passed to CommonHelpers.appendTwoStrings to form
     * the result.
     */
    @Override
    public String toString() {
        return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("ClassPojo [specialMessageColor = ")
                .append(specialMessageColor)
                .append(", isSubscriptionActive = ").append(isSubscriptionActive)
                .append(", imageBigBar = ").append(imageBigBar)
                .append(", linkText = ").append(linkText)
                .append(", showArrow = ").append(showArrow)
                .append(", imageQuarterTile = ").append(imageQuarterTile)
                .append(", shortSubtitle = ").append(shortSubtitle)
                .append(", title = ").append(title)
                .append(", subtitleColor = ").append(subtitleColor)
                .append(", imageHalfTile = ").append(imageHalfTile)
                .append(", deeplinkUrl = ").append(deeplinkUrl)
                .append(", subtitle = ").append(subtitle)
                .append(", imageSmallBar = ").append(imageSmallBar)
                .append(", specialMessage = ").append(specialMessage)
                .append(", actionButtonFormat = ").append(actionButtonFormat)
                .append(", bgUrl =").append(bgUrl)
                .append(", titleTextColor ="), titleTextColor, "]");
    }
}
