/*
 * Unannotated list row pairing a dish name text with a numeric rating.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class FeedSnippetTypeDishRatingData(
    val dishName: TextData,
    val rating: Double
): UniversalRvData
