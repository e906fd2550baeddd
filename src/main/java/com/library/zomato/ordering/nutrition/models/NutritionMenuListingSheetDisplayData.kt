/*
 * Serializable, Gson-mapped text block of a title and two subtitles, each a TextData.
 */
package com.library.zomato.ordering.nutrition.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Each field defaults to null, so a missing key such as subtitle2 leaves that line null.
 */
data class NutritionMenuListingSheetDisplayData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,

        @SerializedName("subtitle2")
        @Expose
        val subtitle2: TextData? = null

) : Serializable
