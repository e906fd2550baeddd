/*
 * Gson-mapped block of a title and two subtitles, each a nullable TextData read from the keys
 * title, subtitle1 and subtitle2.
 */
package com.library.zomato.ordering.dine.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DineVerticalSubtitles(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null
) : Serializable
