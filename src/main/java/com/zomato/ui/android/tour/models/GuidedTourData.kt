/*
 * Holds a tour step's title, subtitle and show_on_tap flag, which Gson reads under the serialized
 * names. Every field is nullable; showOnTap defaults to false.
 */
package com.zomato.ui.android.tour.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class GuidedTourData(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("subtitle")
        val subTitle: TextData? = null,

        @Expose
        @SerializedName("show_on_tap")
        val showOnTap: Boolean? = false
) : Serializable
