/*
 * Gson model for a label text plus one string for each of the selected, default and active states,
 * the same state names GroupNavigationDetails uses. Here each state is a plain string, not an
 * Active style. Unlike its sibling models, it does not implement Serializable.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Title {

    @SerializedName("label_txt")
    @Expose
    private String labelTxt;
    @SerializedName("selected")
    @Expose
    private String selected;
    @SerializedName("default")
    @Expose
    private String _default;
    @SerializedName("active")
    @Expose
    private String active;

    public String getActive() {
        return active;
    }

    public String getDefault() {
        return _default;
    }

    public String getLabelTxt() {
        return labelTxt;
    }

    public String getSelected() {
        return selected;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setDefault(String _default) {
        this._default = _default;
    }

    public void setLabelTxt(String labelTxt) {
        this.labelTxt = labelTxt;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

}
