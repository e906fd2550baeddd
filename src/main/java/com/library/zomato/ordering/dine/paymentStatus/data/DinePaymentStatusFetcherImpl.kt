/*
 * Fetches the dine payment status page by turning the given string map into form data with ZUtil
 * and passing it to DineApiService.getPaymentStatusPage; failures from the service are not caught
 * here and reach the suspending caller.
 */
package com.library.zomato.ordering.dine.paymentStatus.data

import app.dine.network.DineApiService
import dine.paymentstatus.model.PaymentStatusFetcher as DinePaymentStatusFetcher
import app.common.ZUtil

class DinePaymentStatusFetcherImpl(private val service: DineApiService): DinePaymentStatusFetcher {
    override suspend fun fetchPageData(map: Map<String, String>): DinePaymentStatusPageData {
        val formData = ZUtil.getFormBuilderFromHashMap(map).build()
        return service.getPaymentStatusPage(formData)
    }
}
