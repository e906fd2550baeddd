/*
 * Gson model with one PopupObject for each selection error: several picked, none picked, or a
 * repeat. It has only getters, so the fields are filled solely by Gson during parsing.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.PopupObject;

import java.io.Serializable;

public class ErrorPopups implements Serializable {

    @SerializedName("multi_select")
    @Expose
    private PopupObject multiSelect;
    @SerializedName("no_select")
    @Expose
    private PopupObject noSelect;
    @SerializedName("repeat_select")
    @Expose
    private PopupObject repeatSelect;

    public PopupObject getMultiSelect() {
        return multiSelect;
    }

    public PopupObject getNoSelect() {
        return noSelect;
    }

    public PopupObject getRepeatSelect() {
        return repeatSelect;
    }

}
