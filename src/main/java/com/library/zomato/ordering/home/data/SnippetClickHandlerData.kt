/*
 * Bundles the values a snippet click hands on: display text, an image, a resId, the next action
 * and the source snippet.
 */
package com.library.zomato.ordering.home.data

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The four String fields default to empty strings, while nextActionData and snippetData default to
 * null.
 */
data class SnippetClickHandlerData(
    val title: String? = "",
    val subtitle: String? = "",
    val imageUrl: String? = "",
    val resId: String? = "",
    val nextActionData: ActionItemData? = null,
    val snippetData: UniversalRvData? = null
)
