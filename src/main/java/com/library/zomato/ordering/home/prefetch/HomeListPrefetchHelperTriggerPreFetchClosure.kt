/*
 * Runs as a suspending function value that refreshes prefetched search results around the selected
 * tab. It finds the tab's index and picks a window of neighbouring indices from the config counts.
 * It passes each index to prefetcher.discardAndPrefetch, and on a force fetch it also refreshes
 * the configured forced ids.
 */
package com.library.zomato.ordering.home.prefetch

import app.search.prefetch.SearchPrefetcher
import kotlinx.coroutines.CoroutineScope

class HomeListPrefetchHelperTriggerPreFetchClosure(
    private val prefetcher: SearchPrefetcher,
    private val tabId: String,
    private val isForceFetchRequires: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reason = if (isForceFetchRequires) "filter_changed" else "tab_changed"
        // Matches ids ignoring case, giving -1 when no tab matches.
        val clickedTabIndex = prefetcher.tabItems.indexOfFirst { tabId.equals(it?.id, true) }
        val startIndex: Int
        var endIndex: Int
        if (clickedTabIndex != -1) {

            if (clickedTabIndex == 0) {
                startIndex = clickedTabIndex
                endIndex = clickedTabIndex + (prefetcher.prefetchConfig?.edgeTabPrefetchCount ?: 0)
            } else if (clickedTabIndex == (prefetcher.tabItems.size - 1)) {
                endIndex = clickedTabIndex
                // At the last tab the window extends backwards, so the start can fall below zero.
                startIndex = endIndex - (prefetcher.prefetchConfig?.edgeTabPrefetchCount ?: 0)
            } else {
                startIndex = clickedTabIndex - (prefetcher.prefetchConfig?.midTabPrefetchCount ?: 0)
                // Mid tabs get a symmetric window: with index 3 and a mid count of 2, startIndex
                // is 1 and endIndex is 5.
                endIndex = startIndex + ((prefetcher.prefetchConfig?.midTabPrefetchCount ?: 0) * 2)
            }
        } else {
            startIndex = 0
            // An unmatched tab or an empty list still runs the loop once, for index 0.
            endIndex = 0
        }

        for (i in startIndex..endIndex) {
            // Out-of-range indices give a null item and an empty id key through getOrNull.
            val currentItemTabId = prefetcher.tabItems.getOrNull(i)?.id ?: ""
            val prefetchedModel = prefetcher.prefetchedResults[currentItemTabId]
            prefetcher.discardAndPrefetch(prefetchedModel, tabId, prefetcher.tabItems.getOrNull(i), reason)
        }

        if (isForceFetchRequires) {

            // Forced ids match case-sensitively, unlike the tab lookup, and an id with no tab
            // passes a null item.
            prefetcher.prefetchConfig?.forcedPreFetchIds?.takeIf { it.isNotEmpty() }?.forEach { id ->
                val currentItem = prefetcher.tabItems.firstOrNull { it?.id.equals(id) }
                val currentItemTabId = currentItem?.id ?: ""
                val prefetchedModel = prefetcher.prefetchedResults[currentItemTabId]
                prefetcher.discardAndPrefetch(prefetchedModel, tabId, currentItem, reason)
            }
        }

    }
}
