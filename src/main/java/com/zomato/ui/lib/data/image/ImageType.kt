/*
 * Lists the image shapes circle, rectangle and rounded. Each constant is matched to its JSON
 * string through its SerializedName annotation.
 */
package com.zomato.ui.lib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ImageType(serialName: String) {
    @Expose
    @SerializedName("circle")
    CIRCLE("circle"),
    @Expose
    @SerializedName("rectangle")
    RECTANGLE("rectangle"),
    @Expose
    @SerializedName("rounded")
    ROUNDED("rounded")
}
