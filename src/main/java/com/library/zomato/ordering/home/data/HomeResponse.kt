/*
 * Gson model for a response that carries a list of snippet data, a has_more integer that defaults
 * to 0 and a postback_params string.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

class HomeResponse(
    @SerializedName("results")
    @Expose
    val snippetDataList: List<SnippetResponseData>,
    @SerializedName("has_more")
    @Expose
    val hasMore: Int = 0,
   @SerializedName("postback_params")
   @Expose
   val postBackParams: String
)
