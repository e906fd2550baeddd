/*
 * Suspending source of table review page data, fetched with optional query parameters.
 */
package dine.tablereview.presentation

import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData

interface TableReviewPageFetcher {
    suspend fun getPageData(queryParams: Map<String, String?>?): DineTableReviewPageData
}
