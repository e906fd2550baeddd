/*
 * Carries the server's review-limit status for a user as a Gson-mapped, Serializable model. Each
 * field is bound to a JSON key through @SerializedName and marked @Expose, and is read or replaced
 * through plain getters and setters. The class has a no-arg constructor, so Gson runs the field
 * initialisers first. When a key is absent from the JSON, the default given here stays in place.
 */
package com.zomato.library.garsario.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewLimit implements Serializable {

    /**
     * Reads "no_limit" when the response has no state key.
     */
    @SerializedName("state")
    @Expose
    private String state = "no_limit";

    @SerializedName("limit_status_message")
    @Expose
    private String limitStatusMessage = "";

    @SerializedName("help_link_text")
    @Expose
    private String helpLinkText = "";

    @SerializedName("limit_reason")
    @Expose
    private String limitReason = "";

    /**
     * This field and user_limit are plain ints with no initialiser, so a missing key reads as 0.
     */
    @SerializedName("reviews_written_this_month")
    @Expose
    private int reviewsWrittenThisMonth;

    /**
     * An int flag rather than a boolean; a missing key leaves it at 0.
     */
    @SerializedName("is_allowed")
    @Expose
    private int isAllowed;

    /**
     * Has no default, so this field and blogLink come back null when their keys are missing,
     * unlike the empty-string text fields above.
     */
    @SerializedName("icon_background_color")
    @Expose
    private String iconBackgroundColor;

    @SerializedName("color")
    @Expose
    private String color = "#FFFFFF";

    @SerializedName("help_link_color")
    @Expose
    private String helpLinkColor = "'#CB202D";

    @SerializedName("blog_link")
    @Expose
    private String blogLink;

    @SerializedName("user_limit")
    @Expose
    private int userLimit;

    public String getBlogLink() {
        return blogLink;
    }

    public String getColor() {
        return color;
    }

    public String getHelpLinkColor() {
        return helpLinkColor;
    }

    public String getHelpLinkText() {
        return helpLinkText;
    }

    public String getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    public int getIsAllowed() {
        return isAllowed;
    }

    public String getLimitReason() {
        return limitReason;
    }

    public String getLimitStatusMessage() {
        return limitStatusMessage;
    }

    public int getReviewsWrittenThisMonth() {
        return reviewsWrittenThisMonth;
    }

    public String getState() {
        return state;
    }

    public int getUserLimit() {
        return userLimit;
    }

    public void setBlogLink(String blogLink) {
        this.blogLink = blogLink;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHelpLinkColor(String helpLinkColor) {
        this.helpLinkColor = helpLinkColor;
    }

    public void setHelpLinkText(String helpLinkText) {
        this.helpLinkText = helpLinkText;
    }

    public void setIconBackgroundColor(String iconBackgroundColor) {
        this.iconBackgroundColor = iconBackgroundColor;
    }

    public void setIsAllowed(int isAllowed) {
        this.isAllowed = isAllowed;
    }

    public void setLimitReason(String limitReason) {
        this.limitReason = limitReason;
    }

    public void setLimitStatusMessage(String limitStatusMessage) {
        this.limitStatusMessage = limitStatusMessage;
    }

    public void setReviewsWrittenThisMonth(int reviewsWrittenThisMonth) {
        this.reviewsWrittenThisMonth = reviewsWrittenThisMonth;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }

}
