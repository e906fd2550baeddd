/*
 * Holds one recommended-search entry as a list item, so it can be placed among the search list's
 * other rows.
 */
package com.library.zomato.ordering.searchv14.renderers

import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class RecommendedSearchViewRendererData(
    val data: AutoSuggestData.RecommendedSearchData
) : UniversalRvData {
    override fun toString(): String = "Data(data=$data)"
}
