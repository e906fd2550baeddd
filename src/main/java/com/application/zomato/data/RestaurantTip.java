/*
 * Models one restaurant tip from JSON: the review it comes from, its text, a thumbnail, and the
 * writer's name and id. A Container wraps each tip under the 'tip' key, as Restaurant's tips list
 * expects. Setters store values as given.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class RestaurantTip implements Serializable
{
    @SerializedName("review_id")
    @Expose
    public int reviewId;

    @SerializedName("text")
    @Expose
    public String text;

    @SerializedName("thumb")
    @Expose
    public String thumb;

    @SerializedName("user_name")
    @Expose
    public String userName;

    @SerializedName("user_id")
    @Expose
    public int userId;

    @SerializedName("thumb_exists")
    @Expose
    public boolean thumbExists;

    public int getReviewId() {
        return reviewId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    /**
     * Converts the stored HTML to plain text on every read, so getText may differ from the string
     * passed to setText; the raw value stays in the public field.
     */
    public String getText() {
        return Strings.htmlToText(text);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Same HTML-to-text conversion as getText; the id and thumb getters return raw values.
     */
    public String getUserName() {
        return Strings.htmlToText(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isThumbExists() {
        return thumbExists;
    }

    public void setThumbExists(boolean thumbExists) {
        this.thumbExists = thumbExists;
    }

    public static class Container implements Serializable
    {
        @SerializedName("tip")
        @Expose
        public RestaurantTip tip;

        public RestaurantTip getTip() {
            return tip;
        }

        public void setTip(RestaurantTip tip) {
            this.tip = tip;
        }
    }
}
