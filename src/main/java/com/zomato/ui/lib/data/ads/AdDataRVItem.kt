/*
 * List item usable as UniversalRvData, grouping several AdData entries with a snippet type and
 * snippet config.
 */
package com.zomato.ui.lib.data.ads

import com.zomato.ui.lib.snippets.SnippetConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class AdDataRVItem(
    val snippetType: String? = null,
    val itemData: List<AdData>? = null,
    val snippetConfig: SnippetConfig? = null
) : UniversalRvData
