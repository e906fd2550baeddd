/*
 * Gson-mapped response for the nutrition research page, carrying a status, a message, a list of
 * snippet items and stretchy header data, with tracking fields inherited from BaseTrackingData.
 */
package com.zomato.library.nutrition.pages.productAndResearch.research

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

data class NutritionResearchResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("items") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("stretchy_header") val headerData: NutritionResearchHeaderData? = null
): BaseTrackingData(), Serializable
