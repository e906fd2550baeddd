/*
 * Groups a list of snippet responses with the position data saying where in the cart they belong.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class CartSnippetItem(
    @Expose @SerializedName("position") val position: CartSnippetItemPostitionData? = null,
    @Expose @SerializedName("snippets") val snippets: List<SnippetResponseData>? = null
) : Serializable
