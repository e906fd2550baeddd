/*
 * Gson model for the unavailable-items bottom sheet, holding a header, a title and three optional
 * buttons; every field is nullable.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The Kotlin property headerTitle maps to the JSON key "header", not "title".
 */
data class UnavailableItemsBottomSheetData(
        @Expose @SerializedName("header") val headerTitle : HeaderData?,
        @Expose @SerializedName("title") val title : TextData?,
        @Expose @SerializedName("right_button") val rightButton : ButtonData?,
        @Expose @SerializedName("top_button") val topButton : ButtonData?,
        @Expose @SerializedName("bottom_button") val bottomButton : ButtonData?) : Serializable
