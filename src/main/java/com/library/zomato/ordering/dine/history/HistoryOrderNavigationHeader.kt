/*
 * Gson-mapped page header used as navigationHeader in DineTimelinePageData: the key title fills
 * pageTitle and right_buttons fills rightButtonList.
 */
package com.library.zomato.ordering.dine.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class HistoryOrderNavigationHeader(
    @Expose
    @SerializedName("title")
    val pageTitle: TextData? = null,
    @Expose
    @SerializedName("right_buttons")
    val rightButtonList: List<ButtonData>? = null
    ) : Serializable
