/*
 * Styling for navigation tabs: one Active style for each of the active, selected and default
 * states, plus a checked colour string. Because all three states share the Active type, a view can
 * take the style for its state and apply the same colour fields whichever state it is in.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupNavigationDetails implements Serializable {
    @SerializedName("checked_color")
    @Expose
    private String checkedColor;
    @SerializedName("active")
    @Expose
    private Active active;
    @SerializedName("selected")
    @Expose
    private Active selected;
    @SerializedName("default")
    @Expose
    private Active _default;

    public Active getActive() {
        return active;
    }

    public String getCheckedColor() {
        return checkedColor;
    }

    public Active getDefault() {
        return _default;
    }

    public Active getSelected() {
        return selected;
    }

    public void setActive(Active active) {
        this.active = active;
    }

    public void setCheckedColor(String checkedColor) {
        this.checkedColor = checkedColor;
    }

    public void setDefault(Active _default) {
        this._default = _default;
    }

    public void setSelected(Active selected) {
        this.selected = selected;
    }
}
