/*
 * Holds a rating summary parsed by Gson, with numbers such as the aggregate score and the vote
 * count kept as strings. Callers that need a number use getAggregateRatingNumber, which falls back
 * to 0 on unparsable text, while getRatingVotes turns an empty vote string into null. The int flag
 * hasFakeReviews is exposed as a boolean.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.lib.data.RatingData;

import java.io.Serializable;

public class UserRating implements Serializable {

    @SerializedName("rating")
    @Expose
    public double rating = 0.0;

    /**
     * Kept as text with the default "0", so an unset value still parses to 0.0.
     */
    @SerializedName("aggregate_rating")
    @Expose
    public String aggregateRating = "0";

    @SerializedName("rating_text")
    @Expose
    public String ratingText = "";

    @SerializedName("rating_color")
    @Expose
    public String ratingColor = "";

    @SerializedName("votes")
    @Expose
    public String votes = "0";

    @SerializedName("custom_rating_text")
    @Expose
    private String customRatingText = "";

    @SerializedName("custom_rating_text_background")
    @Expose
    private String customRatingColor = "";

    @SerializedName("rating_tool_tip")
    @Expose
    private String ratingTooltip = "";

    @SerializedName("has_fake_reviews")
    @Expose
    public int hasFakeReviews = 0;

    @SerializedName("color")
    @Expose
    public RatingColorData colorData;

    @SerializedName("rating_obj")
    @Expose
    private RatingData ratingObject;

    @SerializedName("timestamp")
    @Expose
    public Long timestamp;

    public UserRating() {
    }

    public String getAggregateRating() {
        return aggregateRating;
    }

    public double getAggregateRatingNumber() {

        // Parses the string score: "4.2" yields 4.2, while text such as "NEW" throws
        // NumberFormatException, which is logged through ZCrashLogger and leaves the result at
        // 0.0.
        double doubleVal = 0D;
        try {
            doubleVal = Double.valueOf(aggregateRating);
        } catch (NumberFormatException e) {
            ZCrashLogger.logException(e);
        }

        return doubleVal;
    }

    public RatingColorData getColorData() {
        return colorData;
    }

    public String getCustomRatingColor() {
        return customRatingColor;
    }

    public String getCustomRatingText() {
        return customRatingText;
    }

    public double getRating() {
        return rating;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public RatingData getRatingObject() {
        return ratingObject;
    }

    public String getRatingText() {
        return ratingText;
    }

    public String getRatingTooltip() {
        return ratingTooltip;
    }

    /**
     * Returns the constant 0; no field backs it.
     */
    public int getUrbanspoonStatus() {
        return 0;
    }

    /**
     * Normalises missing votes: null and "" both come back as null and any other string is
     * returned unchanged, so callers need to test only for null.
     */
    public String getRatingVotes() {
        return (votes != null && !votes.isEmpty()) ? votes : null;
    }

    /**
     * Unboxes the Long field, so it needs timestamp to have been set; getTimestamp returns the
     * boxed value, null included.
     */
    public long getTimeStamp() {
        return timestamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getVotes() {
        return votes;
    }

    /**
     * True only when the flag is 1; 0 and any other number give false.
     */
    public boolean hasFakeReviewsFlag() {
        return hasFakeReviews == 1;
    }

    public void setAggregateRating(String aggregateRating) {
        this.aggregateRating = aggregateRating;
    }

    public void setColorData(RatingColorData colorData) {
        this.colorData = colorData;
    }

    public void setCustomRatingColor(String customRatingColor) {
        this.customRatingColor = customRatingColor;
    }

    public void setCustomRatingText(String customRatingText) {
        this.customRatingText = customRatingText;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public void setRatingTooltip(String ratingTooltip) {
        this.ratingTooltip = ratingTooltip;
    }

    public void setTimestamp(Long timeStamp) {
        this.timestamp = timeStamp;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }
}
