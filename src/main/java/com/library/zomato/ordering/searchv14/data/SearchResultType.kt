package com.library.zomato.ordering.searchv14.data

import app.search.api.SearchApi

/**
 * Kind of result list a search screen shows; each kind fetches its results from its own URL.
 * NUTRITION_SEARCH (ordinal 3) is loaded through the nutrition store fetcher.
 */
enum class SearchResultType(val url: String?) {
    GENERIC(SearchApi.searchResultsUrl),
    HEALTHY_MEALS(SearchApi.healthyDishesUrl),
    SINGLE_SERVE(SearchApi.tiffinsUrl),
    NUTRITION_SEARCH(SearchApi.searchResultsUrl)
}
