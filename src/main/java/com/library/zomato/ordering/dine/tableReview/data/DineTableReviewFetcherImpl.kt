/*
 * Fetches the table review page: the optional parameter map is turned into a form body by ZUtil,
 * and the service's getTableView result is returned unchanged.
 */
package com.library.zomato.ordering.dine.tableReview.data

import app.dine.network.DineApiService
import dine.tablereview.presentation.TableReviewPageFetcher
import app.common.ZUtil

class DineTableReviewFetcherImpl(private val service: DineApiService) : TableReviewPageFetcher {
    override suspend fun getPageData(map: Map<String, String?>?): DineTableReviewPageData {
        return service.getTableView(ZUtil.getFormBuilderFromHashMap(map).build())
    }
}
