/*
 * Maps the JSON string "center_fit" to the single scale mode CENTER_INSIDE.
 */
package com.zomato.ui.lib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ScaleType(serialName: String) {
    @Expose
    @SerializedName("center_fit")
    CENTER_INSIDE("center_fit"),
}
