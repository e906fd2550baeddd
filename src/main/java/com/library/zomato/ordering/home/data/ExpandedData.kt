/*
 * Gson model for an expanded state holding an optional bottom button and extending
 * BaseTrackingData.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.BaseTrackingData

data class ExpandedData(
		@Expose @SerializedName("bottom_button")
		val bottomButton: ButtonData?
) : BaseTrackingData()
