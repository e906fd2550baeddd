package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A button with an on/off state (follow, like, bookmark, share): toggleType says which, and
 * isSelected holds the state, flipped by a tap.
 */
open class ToggleButtonData : ButtonData() {
    @Expose
    @SerializedName("toggle_type")
    var toggleType: String? = null

    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean = false

    /** Where the toggle was offered; sent with a bookmark as its source. */
    @Expose
    @SerializedName("source")
    var source: String? = null
}
