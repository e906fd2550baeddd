/*
 * Gson model for the head of a combo screen: a styled title and subtitle, a cover image string,
 * review screen details and the tab styling. Each field maps to its snake_case key, and a key
 * missing from the JSON leaves its field null, so readers must check before use. The setters let
 * code fill or replace parts after parsing.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.tips.ReviewScreenDetails;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;

public class ComboDetails implements Serializable {

    @SerializedName("review_screen_details")
    @Expose
    private ReviewScreenDetails reviewScreenDetails;
    @SerializedName("title")
    @Expose
    private TextAndColorObject title;
    @SerializedName("subtitle")
    @Expose
    private TextAndColorObject subtitle;
    @SerializedName("cover_img")
    @Expose
    private String coverImg;
    /**
     * Same type that ComboCustomizationTabData takes in its constructor, so this one parsed object
     * can be handed to each tab built for the combo.
     */
    @SerializedName("group_navigation_details")
    @Expose
    private GroupNavigationDetails groupNavigationDetails;

    public String getCoverImg() {
        return coverImg;
    }

    public GroupNavigationDetails getGroupNavigationDetails() {
        return groupNavigationDetails;
    }

    public ReviewScreenDetails getReviewScreenDetails() {
        return reviewScreenDetails;
    }

    public TextAndColorObject getSubtitle() {
        return subtitle;
    }

    public TextAndColorObject getTitle() {
        return title;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setGroupNavigationDetails(GroupNavigationDetails groupNavigationDetails) {
        this.groupNavigationDetails = groupNavigationDetails;
    }

    public void setReviewScreenDetails(ReviewScreenDetails reviewScreenDetails) {
        this.reviewScreenDetails = reviewScreenDetails;
    }

    public void setSubtitle(TextAndColorObject subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(TextAndColorObject title) {
        this.title = title;
    }

}
