/*
 * Describes a payment handler: callers query whether a payment runs or may be retried, report its
 * start, finish and cancel, pass in activity results and await processPayment's Boolean.
 */
package app.common.ui

import android.content.Intent
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData

/**
 * Handles payment processing
 */
interface PaymentSdkHandler {

    val orderId: String?

    fun isPaymentInProgress(): Boolean

    fun canRetryPayment(): Boolean

    fun onPaymentStarted()

    fun onPaymentFinished()

    fun onPaymentCancelled()

    /**
     * Method to process the payment
     */
    suspend fun processPayment(paymentData: GenericPaymentSdkData): Boolean

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun dismissPayment()
}
