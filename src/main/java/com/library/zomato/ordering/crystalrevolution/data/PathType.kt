/*
 * Lists three path styles; Gson picks a constant by matching its SerializedName string, and an
 * unknown string gives null.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class PathType(value: String) {
    @Expose @SerializedName("solid_animation")
    SOLID_ANIMATION("solid_animation"),

    @Expose @SerializedName("solid")
    SOLID("solid"),

    @Expose @SerializedName("aerial")
    AERIAL("aerial")
}
