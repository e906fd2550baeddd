/*
 * Carries the title, subtitles, image URL and support contact strings for a pre-order tab, each
 * bound to a JSON key by Gson. The fields have no initializers, so they stay null until JSON, a
 * setter or the reset method below fills them.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreOrderTabInfo implements Serializable {

    @SerializedName("subtitle_first")
    @Expose
    private String subtitleFirst;

    @SerializedName("subtitle_second")
    @Expose
    private String subtitleSecond;

    @SerializedName("subtitle_third")
    @Expose
    private String subtitleThird;

    /**
     * Bound to "title_first", not "title", so JSON carrying only a "title" key leaves this null.
     */
    @SerializedName("title_first")
    @Expose
    private String title;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("zomato_support_title")
    @Expose
    private String zomatoSupportTitle;

    @SerializedName("zomato_support_subtitle")
    @Expose
    private String zomatoSupportSubtitle;

    @SerializedName("zomato_support_number")
    @Expose
    private String zomatoSupportNumber;

    /**
     * Declared with a void return type, so this is an ordinary method and not a constructor. It
     * runs only when called by name. It then sets all eight string fields to empty strings,
     * overwriting any values already parsed or set.
     */
    public void PreOrderTabInfo() {
        this.title = "";
        this.subtitleFirst = "";
        this.subtitleSecond = "";
        this.subtitleThird = "";
        this.imageUrl = "";
        zomatoSupportTitle = "";
        zomatoSupportSubtitle = "";
        zomatoSupportNumber = "";
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitleFirst() {
        return subtitleFirst;
    }

    public String getSubtitleSecond() {
        return subtitleSecond;
    }

    public String getSubtitleThird() {
        return subtitleThird;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Kept as a string, so the number's characters pass through exactly as they appear in the
     * JSON.
     */
    public String getZomatoSupportNumber() {
        return zomatoSupportNumber;
    }

    public String getZomatoSupportSubtitle() {
        return zomatoSupportSubtitle;
    }

    public String getZomatoSupportTitle() {
        return zomatoSupportTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSubtitleFirst(String subtitleFirst) {
        this.subtitleFirst = subtitleFirst;
    }

    public void setSubtitleSecond(String subtitleSecond) {
        this.subtitleSecond = subtitleSecond;
    }

    public void setSubtitleThird(String subtitleThird) {
        this.subtitleThird = subtitleThird;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZomatoSupportNumber(String zomatoSupportNumber) {
        this.zomatoSupportNumber = zomatoSupportNumber;
    }

    public void setZomatoSupportSubtitle(String zomatoSupportSubtitle) {
        this.zomatoSupportSubtitle = zomatoSupportSubtitle;
    }

    public void setZomatoSupportTitle(String zomatoSupportTitle) {
        this.zomatoSupportTitle = zomatoSupportTitle;
    }
}
