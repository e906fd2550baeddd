/*
 * Gson model describing the selection step of a combo: a per-state Title, a subtitle, the onward
 * button text and state, and the popups shown when a selection is not valid. Strings are stored as
 * received, with no checks on their values here.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComboSelectionDetails implements Serializable {

    /**
     * Groups one popup for each selection error kind, as mapped in ErrorPopups.
     */
    @SerializedName("error_popups")
    @Expose
    private ErrorPopups errorPopups;
    /**
     * Kept as a raw string; nothing in this class limits it to a set of values.
     */
    @SerializedName("onward_state")
    @Expose
    private String onwardState;
    @SerializedName("onward_text")
    @Expose
    private String onwardText;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * Unlike the plain string subtitle, the title carries separate strings for the default,
     * selected and active states.
     */
    @SerializedName("title")
    @Expose
    private Title title;

    public ErrorPopups getErrorPopups() {
        return errorPopups;
    }

    public String getOnwardState() {
        return onwardState;
    }

    public String getOnwardText() {
        return onwardText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Title getTitle() {
        return title;
    }

    public void setErrorPopups(ErrorPopups errorPopups) {
        this.errorPopups = errorPopups;
    }

    public void setOnwardState(String onwardState) {
        this.onwardState = onwardState;
    }

    public void setOnwardText(String onwardText) {
        this.onwardText = onwardText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

}
