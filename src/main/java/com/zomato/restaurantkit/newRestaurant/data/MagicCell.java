/*
 * A Gson-mapped display card with a tag, a subtitle, action text, a background image or colour, a
 * deeplink and ads metadata key-value pairs. Fields marked @Deprecated are still mapped from their
 * keys alongside the current ones. A local tracked flag sits beside the payload and is changed and
 * read through setTracked and isTracked.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;

public class MagicCell implements Serializable {

    /**
     * The hex colour used when the response leaves out the tag text or subtitle colour. The
     * implicit no-args constructor lets the field initializers below run before Gson fills the
     * fields.
     */
    public static final String DEFAULT_TEXT_COLOR = "#FFFFFF";

    public String getTagTextColor() {
        return tagTextColor;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public String getTagBgColor() {
        return tagBgColor;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getActionText() {
        return actionText;
    }

    public String getActionTextColor() {
        return actionTextColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setTagTextColor(String tagTextColor) {
        this.tagTextColor = tagTextColor;
    }

    public void setTracked(boolean tracked) {
        isTracked = tracked;
    }

    public boolean isTracked() {
        return isTracked;
    }

    @Deprecated
    @Expose
    @SerializedName("tracking_data")
    private TrackingData trackingData;

    /**
     * Starts at DEFAULT_TEXT_COLOR, so a response without tag_text_color still gives white text.
     * setTagTextColor overwrites it.
     */
    @Expose
    @SerializedName("tag_text_color")
    private String tagTextColor = DEFAULT_TEXT_COLOR;

    /**
     * Same default as the tag text colour. It falls back to white only when the key is absent, and
     * setSubtitleColor can replace it later.
     */
    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor = DEFAULT_TEXT_COLOR;

    @Expose
    @SerializedName("tag_bg_color")
    private String tagBgColor;

    @Expose
    @SerializedName("position")
    @Deprecated
    private Integer position;

    @Expose
    @SerializedName("title")
    @Deprecated
    private String title;

    @Expose
    @SerializedName("title_color")
    @Deprecated
    private String titleColor;

    @Expose
    @SerializedName("button_text")
    @Deprecated
    private String buttonText;

    @Expose
    @SerializedName("thumb_image")
    @Deprecated
    private String thumbImage;

    @Expose
    @SerializedName("thumb_image_right")
    @Deprecated
    private String rightThumbImage;

    @Expose
    @SerializedName("bottom_image")
    @Deprecated
    private String bottomImage;


    @Expose
    @SerializedName("alignment")
    @Deprecated
    private String alignment;

    /**
     * getAdsMetaDeta returns this same list instance, so a caller that changes the list changes
     * this cell's metadata.
     */
    @Expose
    @SerializedName("ads_meta_data")
    private ArrayList<KeyValue> adsMetaDeta;

    @Expose
    @SerializedName("tag_title")
    private String tagTitle;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("action_text")
    private String actionText;

    @Expose
    @SerializedName("action_text_color")
    private String actionTextColor;

    /**
     * getCreativeType returns "text" unless the response supplies creative_type, which makes
     * "text" the kind used when none is given.
     */
    @Expose
    @SerializedName("creative_type")
    private String creativeType = "text";

    @Expose
    @SerializedName("bg_image")
    private String bgImage;

    @Expose
    @SerializedName("bg_color")
    private String bgColor;

    @Expose
    @SerializedName("deeplink_url")
    private String deeplinkUrl;


    public ArrayList<KeyValue> getAdsMetaDeta() {
        return adsMetaDeta;
    }

    private boolean isTracked = false;

    @Deprecated
    public String getThumbImage() {
        return thumbImage;
    }

    @Deprecated
    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    /**
     * Reads the deprecated title key. There is no matching setter, so the value comes only from
     * parsing.
     */
    @Deprecated
    public String getTitle() {
        return title;
    }

}
