/*
 * Carries one activity entry from JSON with id, name, type, thumbnail, template text, rating,
 * review id, verification flag and URL, plus two one-field wrappers that let Gson unpack it from
 * an enclosing object keyed "activity" or "object". Most string fields start as "" and the numbers
 * at zero, so keys absent from the JSON read back as "" or 0 rather than null; externalUrl has no
 * initializer and stays null. The name and template text are stored raw and passed through
 * Strings.htmlToText on every read.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class ActivityObject implements Serializable
{
    @Expose
    @SerializedName("id")
    public String id = "";

    @Expose
    @SerializedName("name")
    public String name = "";

    @Expose
    @SerializedName("type")
    public String type = "";

    @Expose
    @SerializedName("thumb")
    public String thumbUrl = "";

    @Expose
    @SerializedName("template_text")
    public String templateText = "";

    @Expose
    @SerializedName("rating")
    public double rating = 0;

    @Expose
    @SerializedName("rating_color")
    public String ratingColor = "";

    @Expose
    @SerializedName("review_id")
    public int reviewId = 0;

    /**
     * Kept as the int from the JSON; isVerified() is true only for exactly 1, so 0, 2 or any other
     * value reads as false.
     */
    @Expose
    @SerializedName("is_verified")
    public int isVerified;

    @Expose @SerializedName("url")
    public String externalUrl;

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * setName stores the raw value, so a name given to setName comes back only after going through
     * Strings.htmlToText; getTemplateText behaves the same way.
     */
    public String getName() {
        return Strings.htmlToText(name);
    }

    public double getRating() {
        return rating;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public int getReviewId() {
        return reviewId;
    }

    public String getTemplateText() {
        return Strings.htmlToText(templateText);
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getType() {
        return type;
    }

    public boolean isVerified() {
        return isVerified == 1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public void setTemplateText(String templateText) {
        this.templateText = templateText;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Wrapper for JSON shaped as {"activity": {...}}; ObjectContainer below is the same wrapper
     * for the key "object", so pick the one matching the enclosing key.
     */
    public static class Container implements Serializable {

        @Expose @SerializedName("activity") public ActivityObject object;

        public ActivityObject getObject() {
            return object;
        }

        public void setobject(ActivityObject object){
            this.object=object;
        }
    }

    public static class ObjectContainer implements Serializable {

        @Expose @SerializedName("object") public ActivityObject object;

        public ActivityObject getObject() {
            return object;
        }

        public void setobject(ActivityObject object){
            this.object=object;
        }
    }
}
