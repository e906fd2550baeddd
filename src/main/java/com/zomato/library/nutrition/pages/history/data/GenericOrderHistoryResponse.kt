/*
 * Models an order history response as read by Gson. It carries a status, a message, postback
 * parameters, a navigation header, the list of snippet items and a has-more flag. Every field is
 * nullable and defaults to null, so any key missing from the JSON leaves its field null.
 */
package com.zomato.library.nutrition.pages.history.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class GenericOrderHistoryResponse(@Expose @SerializedName("status") val status: String?= null,
                                       @Expose @SerializedName("message") val message: String? = null,
                                       @Expose @SerializedName("postback_params") val postbackParams: String? = null,
                                       @Expose @SerializedName("header") val headerData: NavigationHeaderData? = null,
                                       @Expose @SerializedName("items") val results: List<SnippetResponseData>? = null,
                                       @Expose @SerializedName("has_more") val hasMore: Boolean? = null): Serializable
