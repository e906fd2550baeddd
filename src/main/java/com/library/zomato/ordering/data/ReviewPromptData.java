/*
 * Holds the content for a prompt asking for a restaurant review. The heading, image URL, help text
 * and two button labels come from JSON, while the rating and RestaurantCompact are set in code.
 * isReady allows display only when all five JSON strings are non-empty. The four-argument
 * constructor fills the image, title, rating and help text but not the button labels. Those come
 * only from Gson or from writing the public fields directly.
 */
package com.library.zomato.ordering.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.io.Serializable;

public class ReviewPromptData implements Serializable {

    @Expose
    @SerializedName("heading")
    public String titleString;

    @Expose
    @SerializedName("image_url")
    public String restaurantImageUrl;

    /**
     * Not bound to a named JSON key; it is supplied through the constructor or
     * setRestaurantRating.
     */
    public float restaurantRating;

    @Expose
    @SerializedName("help_text")
    public String copyString;

    @Expose
    @SerializedName("positive_text")
    public String positiveText;

    @Expose
    @SerializedName("negative_text")
    public String negativeText;

    public RestaurantCompact restaurantCompact;

    public ReviewPromptData() {

    }

    public ReviewPromptData(String restaurantImageUrl, String titleString, float restaurantRating, String copyString) {
        this.restaurantImageUrl = restaurantImageUrl;
        this.titleString = titleString;
        this.restaurantRating = restaurantRating;
        this.copyString = copyString;
    }

    public String getCopyString() {
        return copyString;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public RestaurantCompact getRestaurantCompact() {
        return restaurantCompact;
    }

    public String getRestaurantImageUrl() {
        return restaurantImageUrl;
    }

    public float getRestaurantRating() {
        return restaurantRating;
    }

    public String getTitleString() {
        return titleString;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so any one missing string makes this
     * false. The rating and restaurantCompact are not checked.
     */
    public boolean isReady() {
        return !TextUtils.isEmpty(restaurantImageUrl) && !TextUtils.isEmpty(titleString)
                && !TextUtils.isEmpty(copyString) && !TextUtils.isEmpty(positiveText)
                && !TextUtils.isEmpty(negativeText);
    }

    public void setCopyString(String copyString) {
        this.copyString = copyString;
    }

    public void setRestaurantCompact(RestaurantCompact restaurantCompact) {
        this.restaurantCompact = restaurantCompact;
    }

    public void setRestaurantImageUrl(String restaurantImageUrl) {
        this.restaurantImageUrl = restaurantImageUrl;
    }

    public void setRestaurantRating(float restaurantRating) {
        this.restaurantRating = restaurantRating;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }


}
