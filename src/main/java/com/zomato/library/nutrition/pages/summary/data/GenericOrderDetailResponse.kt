/*
 * Gson model of a page response, mapping a status and message, postback params, a navigation
 * header, a list of snippet items and a bottom button from their JSON keys.
 */
package com.zomato.library.nutrition.pages.summary.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so keys missing from the JSON stay null, and the
 * class can be used wherever a Serializable is required.
 */
data class GenericOrderDetailResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("header") val headerData: NavigationHeaderData? = null,
    @Expose @SerializedName("items") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : Serializable
