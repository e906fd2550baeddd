/*
 * Describes one answer option of a dining-preference question as Gson reads it from JSON, with
 * each field bound to a snake_case key through @SerializedName. QuestionInfo holds a list of
 * these. Every field has a plain getter and setter, so callers may flip the disabled and selected
 * flags or replace any list after parsing. Keys missing from the payload leave the int fields at
 * 0, the booleans false, and the strings and lists null.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so an option can travel inside a Serializable QuestionInfo or
 * DiningPreference. Every field is a primitive, a String or a List, and for serialization to
 * succeed the list instances must themselves be serializable.
 */
public class DiningOption implements Serializable{

    @SerializedName("option_id")
    @Expose
    private int optionId;

    @SerializedName("display_text")
    @Expose
    private String displayText;

    @SerializedName("exceptions_text")
    @Expose
    private List<String> exceptionText;

    @SerializedName("exceptions")
    @Expose
    private List<Integer> exceptionList;

    @SerializedName("is_disabled")
    @Expose
    private boolean isDisabled;

    @SerializedName("option_description")
    @Expose
    private String optionDesc;

    /**
     * Read as an int, so a missing next_question_id yields 0 rather than null.
     */
    @SerializedName("next_question_id")
    @Expose
    private int nextQuestionId;

    @SerializedName("is_selected")
    @Expose
    private boolean isSelected;

    @SerializedName("selected_option_ids")
    @Expose
    private List<Integer> selectedoptionIdList;

    public String getDisplayText() {
        return displayText;
    }

    public List<Integer> getExceptionList() {
        return exceptionList;
    }

    public List<String> getExceptionText() {
        return exceptionText;
    }

    public int getNextQuestionId() {
        return nextQuestionId;
    }

    public String getOptionDesc() {
        return optionDesc;
    }

    public int getOptionId() {
        return optionId;
    }

    public List<Integer> getSelectedoptionIdList() {
        return selectedoptionIdList;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setExceptionList(List<Integer> exceptionList) {
        this.exceptionList = exceptionList;
    }

    public void setExceptionText(List<String> exceptionText) {
        this.exceptionText = exceptionText;
    }

    public void setNextQuestionId(int nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedoptionIdList(List<Integer> selectedoptionIdList) {
        this.selectedoptionIdList = selectedoptionIdList;
    }


}
