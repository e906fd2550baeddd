/*
 * Exposes a payment's status, failure details, message, order id, retry count, delay and success
 * action, all nullable, so readers must handle absent values.
 */
package app.common.ui

import com.library.zomato.ordering.data.CartPaymentFailureData
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Represents the status of a payment
 */
interface PaymentStatusData{
    val status: String?
    val paymentFailureData: CartPaymentFailureData?
    val message: String?
    val orderID: String?
    val retryCount: Int?
    val delay: Int?
    val successAction: ActionItemData?
}
