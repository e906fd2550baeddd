/*
 * Holds a promo code's display details, filled by Gson from JSON: the state, titles, icon and
 * button labels as plain strings, plus the confirmation popup shown on apply. The fields are
 * public and have getters but no setters, so any other writer assigns them directly.
 * ApplyPopupObject nests the popup's title, message, and the labels of its confirm and cancel
 * buttons.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoCodeDetails implements Serializable {

    @SerializedName("state")
    @Expose
    public String state;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("subtitle")
    @Expose
    public String subtitle;

    /**
     * A string rather than an icon object, so the JSON value is passed through as text.
     */
    @SerializedName("icon")
    @Expose
    public String icon;

    @SerializedName("button_title")
    @Expose
    public String buttonTitle;

    @SerializedName("right_title")
    @Expose
    public String rightTitle;

    @SerializedName("right_button_title")
    @Expose
    public String rightButtonTitle;

    @SerializedName("apply_popup_obj")
    @Expose
    public ApplyPopupObject applyPopupObj;

    public ApplyPopupObject getApplyPopupObj() {
        return applyPopupObj;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getRightButtonTitle() {
        return rightButtonTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getState() {
        return state;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Every field stays null when its key is absent, so callers must allow for a popup with a
     * missing title, message or label.
     */
    public static class ApplyPopupObject implements Serializable {

        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("msg")
        @Expose
        public String msg;

        @SerializedName("btn_label")
        @Expose
        public String btnLabel;

        @SerializedName("cancel_btn_label")
        @Expose
        public String cancelBtnLabel;

        public String getBtnLabel() {
            return btnLabel;
        }

        public String getCancelBtnLabel() {
            return cancelBtnLabel;
        }

        public String getMsg() {
            return msg;
        }

        public String getTitle() {
            return title;
        }
    }


}
