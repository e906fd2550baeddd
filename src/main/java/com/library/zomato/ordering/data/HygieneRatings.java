/*
 * Holds a hygiene rating record read from JSON. It has a title, an int rating with its text,
 * colours and image, audit and validity details, a know-more text and an int active flag. Every
 * field is private and is read and written only through its getter and setter, and nothing is
 * derived or checked here.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has no explicit constructor, so fields whose keys are absent stay null for strings and 0 for
 * ints.
 */
public class HygieneRatings implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Kept as the raw string from JSON; no date parsing happens here, so format errors surface
     * only where a caller parses it.
     */
    @Expose
    @SerializedName("date_of_rating")
    private String dateOfRating;

    /**
     * An int, so a fractional value in JSON cannot be stored in this field.
     */
    @Expose
    @SerializedName("rating")
    private int rating;

    @Expose
    @SerializedName("rating_text")
    private String ratingText;

    @Expose
    @SerializedName("know_more_text")
    private String knowMoreText;

    /**
     * Both raw strings, like lastAuditText; this class does not build the display text from the
     * raw value.
     */
    @Expose
    @SerializedName("last_audit")
    private String lastAudit;

    @Expose
    @SerializedName("audited_by")
    private String auditedBy;

    /**
     * A raw int with an int getter, not a boolean, so callers decide which values count as active.
     */
    @Expose
    @SerializedName("active_flag")
    private int activeFlag;

    /**
     * A raw string; validity is never compared with any date here.
     */
    @Expose
    @SerializedName("valid_till")
    private String validTill;

    @Expose
    @SerializedName("valid_till_text")
    private String validTillText;

    @Expose
    @SerializedName("audited_by_text")
    private String auditedByText;

    @Expose
    @SerializedName("last_audit_text")
    private String lastAuditText;

    /**
     * Supplied ready-made by the JSON and not assembled from validTillText and auditedByText.
     */
    @Expose
    @SerializedName("valid_and_audit_text")
    private String validAndAuditText;

    /**
     * Colour values are kept as strings; parsing them, and handling a null or malformed value, is
     * left to whoever renders them.
     */
    @Expose
    @SerializedName("rating_color_text")
    private String ratingColorText;

    @Expose
    @SerializedName("rating_background_color_text")
    private String ratingBackgroundColorText;

    @Expose
    @SerializedName("rating_image")
    private String ratingImage;

    public String getRatingImage() {
        return ratingImage;
    }

    public void setRatingImage(String ratingImage) {
        this.ratingImage = ratingImage;
    }


    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getDateOfRating() {
        return dateOfRating;
    }

    public void setDateOfRating(String dateOfRating) {
        this.dateOfRating = dateOfRating;
    }


    public String getRatingText() {
        return ratingText;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }


    public String getKnowMoreText() {
        return knowMoreText;
    }

    public void setKnowMoreText(String knowMoreText) {
        this.knowMoreText = knowMoreText;
    }


    public String getLastAudit() {
        return lastAudit;
    }

    public void setLastAudit(String lastAudit) {
        this.lastAudit = lastAudit;
    }


    public String getAuditedBy() {
        return auditedBy;
    }

    public void setAuditedBy(String auditedBy) {
        this.auditedBy = auditedBy;
    }


    public int getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }


    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }


    public String getValidTillText() {
        return validTillText;
    }

    public void setValidTillText(String validTillText) {
        this.validTillText = validTillText;
    }


    public String getAuditedByText() {
        return auditedByText;
    }

    public void setAuditedByText(String auditedByText) {
        this.auditedByText = auditedByText;
    }


    public String getLastAuditText() {
        return lastAuditText;
    }

    public void setLastAuditText(String lastAuditText) {
        this.lastAuditText = lastAuditText;
    }


    public String getValidAndAuditText() {
        return validAndAuditText;
    }

    public void setValidAndAuditText(String validAndAuditText) {
        this.validAndAuditText = validAndAuditText;
    }


    public String getRatingColorText() {
        return ratingColorText;
    }

    public void setRatingColorText(String ratingColorText) {
        this.ratingColorText = ratingColorText;
    }


    public String getRatingBackgroundColorText() {
        return ratingBackgroundColorText;
    }

    public void setRatingBackgroundColorText(String ratingBackgroundColorText) {
        this.ratingBackgroundColorText = ratingBackgroundColorText;
    }


}
