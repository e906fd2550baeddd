/*
 * Configures a reason-picking popup: heading texts, colors, button texts, a placeholder for free
 * text and a list of Reason entries. Its three flags are stored as Integers that hold 1 or 0. The
 * boolean setters write exactly those values, and the boolean getters return true only for 1. The
 * full constructor instead takes raw Integers, so any value passed there other than 1 reads as
 * false.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReasonPopUp implements Serializable {

    @SerializedName("heading")
    @Expose
    private String heading;

    /**
     * This list stays null until it is parsed or set, and getReasons returns null in that case.
     */
    @SerializedName("reasons")
    @Expose
    private List<Reason> reasons = null;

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

    /**
     * The optionsMandatory, isMultiple and shouldShowPopup fields are boxed Integers, so each
     * stays null when its key is missing.
     */
    @SerializedName("options_mandatory")
    @Expose
    private Integer optionsMandatory;

    @SerializedName("other_placeholder_text")
    @Expose
    private String otherPlaceholderText;

    @SerializedName("is_multiple")
    @Expose
    private Integer isMultiple;

    @SerializedName("should_show_popup")
    @Expose
    private Integer shouldShowPopup;


    @SerializedName("button_close_text")
    @Expose
    private String buttonCloseText;

    /**
     * Gson needs this constructor to create the object before filling its fields. It leaves every
     * flag null.
     */
    public ReasonPopUp() {
    }

    /**
     * Copies every argument as given, including null or out-of-range flags; for example, passing 2
     * for isMultiple makes isMultiple() return false.
     */
    public ReasonPopUp(String heading, List<Reason> reasons, String subHeading, String reasonSelectedColor, String bottomButtonColor, String bottomButtonText,
                       Integer optionsMandatory, String otherPlaceholderText, Integer isMultiple, Integer shouldShowPopup, String buttonCloseText) {
        this.heading = heading;
        this.reasons = reasons;
        this.subHeading = subHeading;
        this.reasonSelectedColor = reasonSelectedColor;
        this.bottomButtonColor = bottomButtonColor;
        this.bottomButtonText = bottomButtonText;
        this.optionsMandatory = optionsMandatory;
        this.otherPlaceholderText = otherPlaceholderText;
        this.isMultiple = isMultiple;
        this.shouldShowPopup = shouldShowPopup;
        this.buttonCloseText = buttonCloseText;
    }

    public String getBottomButtonColor() {
        return bottomButtonColor;
    }

    public String getBottomButtonText() {
        return bottomButtonText;
    }

    public String getButtonCloseText() {
        return buttonCloseText;
    }

    public String getHeading() {
        return heading;
    }

    public String getOtherPlaceholderText() {
        return otherPlaceholderText;
    }

    public String getReasonSelectedColor() {
        return reasonSelectedColor;
    }

    public List<Reason> getReasons() {
        return reasons;
    }

    public String getSubHeading() {
        return subHeading;
    }

    /**
     * Unboxes isMultiple for the comparison, so the field must be non-null here, whether it came
     * from the payload, the constructor or setIsMultiple.
     */
    public boolean isMultiple() {
        return isMultiple == 1;
    }

    public boolean isOptionsMandatory() {
        return optionsMandatory == 1;
    }

    public void setBottomButtonColor(String bottomButtonColor) {
        this.bottomButtonColor = bottomButtonColor;
    }

    public void setBottomButtonText(String bottomButtonText) {
        this.bottomButtonText = bottomButtonText;
    }

    public void setButtonCloseText(String buttonCloseText) {
        this.buttonCloseText = buttonCloseText;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * Converts the boolean to the stored encoding, true to 1 and false to 0, which the matching
     * getter maps straight back.
     */
    public void setIsMultiple(boolean multiple) {
        isMultiple = multiple ? 1 : 0;
    }

    public void setOptionsMandatory(boolean optionsMandatory) {
        this.optionsMandatory = optionsMandatory ? 1 : 0;
    }

    public void setOtherPlaceholderText(String otherPlaceholderText) {
        this.otherPlaceholderText = otherPlaceholderText;
    }

    public void setReasonSelectedColor(String reasonSelectedColor) {
        this.reasonSelectedColor = reasonSelectedColor;
    }

    public void setReasons(List<Reason> reasons) {
        this.reasons = reasons;
    }

    public void setShouldShowPopup(boolean shouldShowPopup) {
        this.shouldShowPopup = shouldShowPopup ? 1 : 0;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    /**
     * Follows the same rule as isMultiple: shouldShowPopup must be non-null, and only 1 returns
     * true.
     */
    public boolean shouldShowPopup() {
        return shouldShowPopup == 1;
    }

}
