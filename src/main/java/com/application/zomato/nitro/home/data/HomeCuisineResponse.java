/*
 * Describes one cuisine entry as Gson parses it from JSON, with fields bound to their snake_case
 * keys. Most getters return fields unchanged; getIsLabelled turns the integer flag into a boolean.
 * A HomeRecommendationCard holds these in its cuisines list.
 */
package com.application.zomato.nitro.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeCuisineResponse implements Serializable {

    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * Primitive int, so a missing key leaves 0; getIsLabelled treats only the value 1 as labelled.
     */
    @SerializedName("is_labelled")
    @Expose
    private int isLabelled;
    @SerializedName("is_special_filter")
    @Expose
    private Boolean isSpecialFilter;
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Primitive, so an absent key reads as 0, the same as an explicit zero.
     */
    @SerializedName("res_count")
    @Expose
    private int resCount;
    @SerializedName("localised_name")
    @Expose
    private String localisedName;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("value")
    @Expose
    private String value;

    public String getDeeplink() {
        return deeplink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Compares with exactly 1: 1 gives true, while 0, 2 or an absent key all give false.
     */
    public boolean getIsLabelled() {
        return isLabelled == 1;
    }

    public Boolean getIsSpecialFilter() {
        return isSpecialFilter;
    }

    public String getKey() {
        return key;
    }

    public String getLocalisedName() {
        return localisedName;
    }

    public int getResCount() {
        return resCount;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsSpecialFilter(Boolean isSpecialFilter) {
        this.isSpecialFilter = isSpecialFilter;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
