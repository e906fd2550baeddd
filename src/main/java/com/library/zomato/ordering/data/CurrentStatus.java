/*
 * Holds a status read from JSON: a numeric state, a status type, status text, a title and a
 * subtitle. A second subtitle arrives as a text-and-color object, which getMessage and
 * getMessageColor flatten to plain strings.
 */
package com.library.zomato.ordering.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

public class CurrentStatus {
    @Expose
    @SerializedName("state")
    private int state;

    @Expose
    @SerializedName("status_type")
    private String statusType;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    /**
     * Mapped from "sub_title2". It has no setter and is read only through getMessage and
     * getMessageColor.
     */
    @Expose
    @SerializedName("sub_title2")
    private TextAndColorObject message;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("status")
    private String statusString;


    /**
     * Returns "" when the object is missing or its text is null or empty, so this getter never
     * yields null; getMessageColor applies the same rule to the color.
     */
    public String getMessage() {
        return message != null && !TextUtils.isEmpty(message.getText()) ? message.getText() : "";
    }

    public String getMessageColor() {
        return message != null && !TextUtils.isEmpty(message.getColor()) ? message.getColor() : "";
    }

    public int getState() {
        return state;
    }

    public String getStatusString() {
        return statusString;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
