/*
 * Result of a successful payment status load: page data that is never null, plus an optional
 * orders payload.
 */
package dine.paymentstatus.model

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData

sealed class PaymentStatusResult {
    class SuccessResult(
        val pageData: DinePaymentStatusPageData,
        val payload: DinePaymentStatusOrdersData?
    ) : PaymentStatusResult()
}
