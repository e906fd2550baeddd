/*
 * Loads payment status page data for a map of query parameters, suspending while it does.
 */
package dine.paymentstatus.model

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData

interface PaymentStatusFetcher {
    suspend fun fetchPageData(queryParams: Map<String, String>): DinePaymentStatusPageData
}
