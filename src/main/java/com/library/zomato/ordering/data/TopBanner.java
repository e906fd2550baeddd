/*
 * Holds the fields of a top banner as Gson reads them from JSON: a title, a subheading, a list of
 * subtitle lines, a type, an id, two background image values and a deep link. Each getter returns
 * its stored field unchanged, and the class has no setters.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.data.text.TextData;

import java.io.Serializable;
import java.util.List;

public class TopBanner implements Serializable {

    @SerializedName("title")
    @Expose
    public TextData textDataTitle;

    @SerializedName("subheading")
    @Expose
    public TextData textDataSubHeading;

    /**
     * Subtitle is a list of TextData, while title and subheading are single values.
     */
    @SerializedName("subtitle")
    @Expose
    public List<TextData> subTitleList;

    @SerializedName("type")
    @Expose
    public String type;

    /**
     * The id is private, so getBannerID is the only way to read it.
     */
    @SerializedName("id")
    @Expose
    private String bannerID;

    @SerializedName("bg_img")
    @Expose
    public String image;

    /**
     * Stored separately from "bg_img", which getImage returns.
     */
    @SerializedName("bg_image_url")
    @Expose
    public String backgroundImageURL;

    @SerializedName("deep_link")
    @Expose
    public String deepLink;

    public String getBackgroundImageURL() {
        return backgroundImageURL;
    }

    public String getBannerID() {
        return bannerID;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getImage() {
        return image;
    }

    public List<TextData> getSubTitleList() {
        return subTitleList;
    }

    public TextData getTextDataSubHeading() {
        return textDataSubHeading;
    }

    public TextData getTextDataTitle() {
        return textDataTitle;
    }

    public String getType() {
        return type;
    }

}
