/*
 * Lists corner styles; Gson maps the JSON strings rectangle, rounded and none to these constants
 * through SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class CornerType(type: String) {
    @SerializedName("rectangle")
    @Expose
    RECTANGLE("rectangle"),

    @SerializedName("rounded")
    @Expose
    ROUNDED("rounded"),

    @SerializedName("none")
    @Expose
    NONE("none")
}
