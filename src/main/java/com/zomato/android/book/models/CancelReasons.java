/*
 * Holds the settings for a cancellation-reasons screen as read from JSON through Gson field
 * mappings: heading texts, colour strings, button texts, placeholder text and a list of Reason
 * items. Three settings (is_multiple, options_mandatory and should_show_popup) arrive as integers.
 * They are exposed only as booleans that are true when the stored value is exactly 1. Instances
 * come either from Gson, which fills the annotated fields directly, or from the full constructor,
 * and the setters let callers change single fields afterwards.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CancelReasons implements Serializable {

    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("sub_heading")
    @Expose
    private String subHeading;
    @SerializedName("reason_selected_color")
    @Expose
    private String reasonSelectedColor;
    @SerializedName("bottom_button_color")
    @Expose
    private String bottomButtonColor;
    @SerializedName("bottom_button_text")
    @Expose
    private String bottomButtonText;
    @SerializedName("button_close_text")
    @Expose
    private String buttonCloseText;
    /**
     * Stored as an int, so a missing JSON key leaves 0, which isMultiple() reads as false; any
     * value other than 1, such as 2, is also false.
     */
    @SerializedName("is_multiple")
    @Expose
    private int isMultiple;
    @SerializedName("options_mandatory")
    @Expose
    private int optionsMandatory;
    @SerializedName("other_placeholder_text")
    @Expose
    private String otherPlaceholderText;

    @SerializedName("should_show_popup")
    @Expose
    private int shouldShowPopup;

    @SerializedName("reasons")
    @Expose
    private List<Reason> cancelReasonItems = null;

    public CancelReasons() {
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public String getReasonSelectedColor() {
        return reasonSelectedColor;
    }

    public void setReasonSelectedColor(String reasonSelectedColor) {
        this.reasonSelectedColor = reasonSelectedColor;
    }

    public String getBottomButtonColor() {
        return bottomButtonColor;
    }

    public void setBottomButtonColor(String bottomButtonColor) {
        this.bottomButtonColor = bottomButtonColor;
    }

    public String getBottomButtonText() {
        return bottomButtonText;
    }

    public void setBottomButtonText(String bottomButtonText) {
        this.bottomButtonText = bottomButtonText;
    }

    public List<Reason> getCancelReasonItems() {
        return cancelReasonItems;
    }

    public void setCancelReasonItems(List<Reason> cancelReasonItems) {
        this.cancelReasonItems = cancelReasonItems;
    }

    public boolean isOptionsMandatory() {
        return optionsMandatory == 1;
    }

    /**
     * Takes an Integer that is unboxed into the int field, so passing null throws a
     * NullPointerException; the same holds for setIsMultiple and setShouldShowPopup.
     */
    public void setOptionsMandatory(Integer optionsMandatory) {
        this.optionsMandatory = optionsMandatory;
    }

    public String getOtherPlaceholderText() {
        return otherPlaceholderText;
    }

    public void setOtherPlaceholderText(String otherPlaceholderText) {
        this.otherPlaceholderText = otherPlaceholderText;
    }

    public boolean isMultiple() {
        return isMultiple == 1;
    }

    public void setIsMultiple(Integer isMultiple) {
        this.isMultiple = isMultiple;
    }

    public String getButtonCloseText() {
        return buttonCloseText;
    }

    public void setButtonCloseText(String buttonCloseText) {
        this.buttonCloseText = buttonCloseText;
    }

    public boolean shouldShowPopup() {
        return shouldShowPopup == 1;
    }

    public void setShouldShowPopup(Integer shouldShowPopup) {
        this.shouldShowPopup = shouldShowPopup;
    }

    /**
     * Sets every field at once; the three int flags are taken raw, so pass 1 for true and anything
     * else, for example 0, for false.
     */
    public CancelReasons(String heading, String subHeading, List<Reason> cancelReasonItems, String reasonSelectedColor, String bottomButtonColor, String bottomButtonText, int optionsMandatory, String otherPlaceholderText, int isMultiple, int shouldShowPopup, String buttonCloseText) {
        this.heading = heading;
        this.subHeading = subHeading;
        this.cancelReasonItems = cancelReasonItems;
        this.reasonSelectedColor = reasonSelectedColor;
        this.bottomButtonColor = bottomButtonColor;
        this.bottomButtonText = bottomButtonText;
        this.optionsMandatory = optionsMandatory;
        this.otherPlaceholderText = otherPlaceholderText;
        this.isMultiple = isMultiple;
        this.shouldShowPopup = shouldShowPopup;
        this.buttonCloseText = buttonCloseText;
    }
}
