/*
 * Wraps the list under the "rating_snippets" JSON key as a UniversalRvData item; the list is null
 * when the key is missing.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class RatingSnippetRendererData(
    @SerializedName("rating_snippets")
    @Expose
    val ratingData: List<RatingSnippetItemData>? = null
) : UniversalRvData
