/*
 * Gson model for the favourite block of the combos response: an item name and image URL plus
 * title, subtitle and two image strings for the top of a page. Every field is a nullable String
 * bound to its snake_case JSON key, and absent keys stay null. The getters and setters only read
 * and write the fields.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favourite {

    /**
     * Image URL stored as text exactly as it arrives from the server, with no validation.
     */
    @SerializedName("img_url")
    @Expose
    private String imgUrl;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The four page_top_* fields form the header content, and any of them may be null
     * independently of the others.
     */
    @SerializedName("page_top_background_image")
    @Expose
    private String pageTopBackgroundImage;
    @SerializedName("page_top_right_image")
    @Expose
    private String pageTopRightImage;
    @SerializedName("page_top_sub_title")
    @Expose
    private String pageTopSubTitle;
    @SerializedName("page_top_title")
    @Expose
    private String pageTopTitle;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPageTopBackgroundImage() {
        return pageTopBackgroundImage;
    }

    public String getPageTopRightImage() {
        return pageTopRightImage;
    }

    public String getPageTopSubTitle() {
        return pageTopSubTitle;
    }

    public String getPageTopTitle() {
        return pageTopTitle;
    }

    /**
     * Setters allow the parsed values to be overwritten, and they accept null without any check.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageTopBackgroundImage(String pageTopBackgroundImage) {
        this.pageTopBackgroundImage = pageTopBackgroundImage;
    }

    public void setPageTopRightImage(String pageTopRightImage) {
        this.pageTopRightImage = pageTopRightImage;
    }

    public void setPageTopSubTitle(String pageTopSubTitle) {
        this.pageTopSubTitle = pageTopSubTitle;
    }

    public void setPageTopTitle(String pageTopTitle) {
        this.pageTopTitle = pageTopTitle;
    }
}
