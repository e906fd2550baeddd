/*
 * Wraps one optional text colour read from "text_color", and is Serializable so it can travel
 * through Java serialization.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class RatingColorConfig(
        @Expose
        @SerializedName("text_color")
        val textColor: ColorData? = null
) : Serializable
