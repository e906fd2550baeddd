/*
 * Results a HistoryView handles; a loaded page arrives carrying its order page data.
 */
package app.dine.history.actions

import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData

sealed class HistoryResult
{
    class PageLoadedResult(
        val pageData: DineHistoryOrderPageData
    ) : HistoryResult()
}
