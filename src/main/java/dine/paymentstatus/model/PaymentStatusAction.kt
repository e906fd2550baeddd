/*
 * Actions the payment status page can request: nothing at all, or a result that carries optional
 * page data and an optional orders payload.
 */
package dine.paymentstatus.model

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData

sealed class PaymentStatusAction {
    object NoOpAction : PaymentStatusAction()
    class ResultAction(
        val pageData: DinePaymentStatusPageData?,
        val payload: DinePaymentStatusOrdersData?
    ) : PaymentStatusAction()
}
