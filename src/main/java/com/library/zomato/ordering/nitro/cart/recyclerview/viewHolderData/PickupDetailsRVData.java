/*
 * Carries the texts for a pickup details row: title, body, distance, pickup time, direction text
 * and an error text. These six are passed together to the constructor, and background, title and
 * separator colours can be set afterwards. The six texts are public fields as well as having
 * getters, so code can change them directly. The colours are private and reach callers only
 * through their accessors.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PickupDetailsRVData extends CustomRecyclerViewData {

    public String title;
    public String bodyText;
    public String distanceText;
    public String pickupTime;
    public String pickupDirectionText;
    public String errorText;
    /**
     * These colour strings stay null unless a setter is called, since the constructor does not
     * take them.
     */
    private String backgroundColor;
    private String titleColor;
    private String separatorColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getSeparatorColor() {
        return separatorColor;
    }

    public void setSeparatorColor(String separatorColor) {
        this.separatorColor = separatorColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * Stores each argument as given; nulls are accepted and reach readers unchanged.
     */
    public PickupDetailsRVData(String title, String bodyText, String distanceText, String pickupTime,
                                   String pickupDirectionText, String errorText) {
        this.title = title;
        this.bodyText = bodyText;
        this.distanceText = distanceText;
        this.pickupTime = pickupTime;
        this.pickupDirectionText = pickupDirectionText;
        this.errorText = errorText;
    }

    public String getPickupDirectionText() {
        return pickupDirectionText;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getBodyText() {
        return bodyText;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getTitle() {
        return title;
    }

    public String getDistanceText() {
        return distanceText;
    }
}
