/*
 * Holds one offer card as parsed from JSON by Gson: display strings, color strings, button labels
 * as TextAndColorObject values, a list of terms, tracking data and a numeric id. Each field is
 * bound to a snake_case JSON key through @SerializedName, and @Expose marks it for inclusion when
 * the Gson instance is built to skip unannotated fields. The class does no parsing or checking of
 * its own; getters return fields as stored, and setters replace them.
 */
package com.library.zomato.ordering.data.bankoffers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;
import java.util.List;

/**
 * Offer Object
 *
 */

public class Offer implements Serializable {


    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("know_more_text")
    @Expose
    private String knowMoreText;
    /**
     * The JSON key is "tracking", not the field name, so renaming the field leaves parsing
     * unchanged, while changing the annotation value stops existing payloads from filling it.
     */
    @SerializedName("tracking")
    @Expose
    private SearchTrackingData searchTrackingData;
    @SerializedName("card_bg_color")
    @Expose
    private String cardBgColor;
    @SerializedName("button_title")
    @Expose
    private TextAndColorObject buttonTitle;
    @SerializedName("button_sub_title")
    @Expose
    private TextAndColorObject buttonSubTitle;
    @SerializedName("button_bg_color")
    @Expose
    private String buttonBgColor;
    @SerializedName("button_border_color")
    @Expose
    private String buttonBorderColor;
    /**
     * Starts as null and stays null when the key is absent from the JSON, so callers must check it
     * before iterating.
     */
    @SerializedName("terms")
    @Expose
    private List<String> terms = null;
    /**
     * A primitive, so an absent key leaves it at 0; there is no setter, so its value comes from
     * deserialization rather than from code calling a setter.
     */
    @SerializedName("offer_id")
    @Expose
    private int offerId;


    public String getButtonBgColor() {
        return buttonBgColor;
    }

    public String getButtonBorderColor() {
        return buttonBorderColor;
    }

    public TextAndColorObject getButtonSubTitle() {
        return buttonSubTitle;
    }

    public TextAndColorObject getButtonTitle() {
        return buttonTitle;
    }

    public String getCardBgColor() {
        return cardBgColor;
    }

    public String getImage() {
        return image;
    }

    public String getKnowMoreText() {
        return knowMoreText;
    }

    public int getOfferId() {
        return offerId;
    }

    public SearchTrackingData getSearchTrackingData() {
        return searchTrackingData;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this Offer.
     */
    public List<String> getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }


    public void setButtonBgColor(String buttonBgColor) {
        this.buttonBgColor = buttonBgColor;
    }

    public void setButtonBorderColor(String buttonBorderColor) {
        this.buttonBorderColor = buttonBorderColor;
    }

    public void setButtonSubTitle(TextAndColorObject buttonSubTitle) {
        this.buttonSubTitle = buttonSubTitle;
    }

    public void setButtonTitle(TextAndColorObject buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setCardBgColor(String cardBgColor) {
        this.cardBgColor = cardBgColor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKnowMoreText(String knowMoreText) {
        this.knowMoreText = knowMoreText;
    }


    public void setSearchTrackingData(SearchTrackingData searchTrackingData) {
        this.searchTrackingData = searchTrackingData;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
