package app.common.ui

import com.library.zomato.ordering.data.CartPaymentFailureData

/**
 * Represents the information of a failed payment
 */
interface PaymentFailureInfo{
    /**
     * Every field may be null, so readers need fallbacks.
     */
    val paymentHash: String?
    val status: String?
    val paymentFailureData: CartPaymentFailureData?
    val message: String?
    val orderID: String?
}
