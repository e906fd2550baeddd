/*
 * Implements OrderFetcher by passing the query map straight to DineApiService.getOrderDetails and
 * returning its DineHistoryOrderPageData.
 */
package com.library.zomato.ordering.dine.history.orderDetails.data

import app.dine.network.DineApiService
import app.dine.history.actions.OrderFetcher
import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData

class DineHistoryOrderFetcherImpl(private val service: DineApiService) : OrderFetcher {

    /**
     * Must run in a coroutine; errors from the service call reach the caller unchanged.
     */
    override suspend fun fetchOrder(map: HashMap<String, String>): DineHistoryOrderPageData =
        service.getOrderDetails(map)

}
