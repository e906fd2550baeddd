/*
 * Turns the payment-status reply of a payment request into a single PaymentCompleteResult for the
 * PaymentCompleteListener. A pending status goes through PaymentIntentRouter and yields an intent
 * for the caller to launch. Success and failed carry the server message and then pass the status
 * to MakePaymentHandler.saveVscRepeatToken. Any other status, an HTTP error or a missing body is
 * reported as failed, while transport failures map to unknown, so callers can tell a known failure
 * from an unresolved one.
 */
package payment.flow

import android.content.Context
import app.network3.ApiCallback
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import app.payment.flow.PaymentIntentRouter
import app.payment.response.wrapper.ResponseWrapper
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class PaymentCallback(
    private val handler: MakePaymentHandler,
    private val callback: PaymentCompleteListener,
    private val instrument: PaymentInstrument,
    private val context: Context,
    private val request: PaymentRequest

) :
    ApiCallback<ResponseWrapper>() {

    override fun handleResponse(
        call: retrofit2.Call<ResponseWrapper>,
        response: retrofit2.Response<ResponseWrapper>
    ) {
        // Extract response details
        val paymentStatusResponse = response.body()?.response

        // Process based on response state
        if (response.isSuccessful && paymentStatusResponse != null) {
            // Only these three literal strings reach PaymentCompleteStatus.valueOf, and in each
            // branch the status is a matched non-null string, so the !! holds. valueOf still needs
            // the enum to have constants spelled exactly the same way.
            when (paymentStatusResponse.status) {
                "pending" -> {
                    val makePaymentResponseFactory = PaymentIntentRouter(
                        context,
                        paymentStatusResponse,
                        request
                    )
                    val intent = makePaymentResponseFactory.createIntent()

                    callback.onPaymentComplete(
                        PaymentCompleteResult(
                            status = PaymentCompleteStatus.valueOf(
                                paymentStatusResponse.status!!
                            ),
                            intent = intent
                        )
                    )
                }
                "success", "failed" -> {
                    callback.onPaymentComplete(
                        PaymentCompleteResult(
                            status = PaymentCompleteStatus.valueOf(
                                paymentStatusResponse.status!!
                            ),
                            message = paymentStatusResponse.message
                        )
                    )
                    // Runs after the listener has been notified, for failed replies as well as
                    // successful ones.
                    MakePaymentHandler.saveVscRepeatToken(
                        handler,
                        paymentStatusResponse,
                        instrument,
                        context
                    )
                }
                else -> {
                    // A null or unrecognised status, such as "cancelled", is reported as failed.
                    callback.onPaymentComplete(PaymentCompleteResult(PaymentCompleteStatus.failed))
                }
            }
        } else {
            callback.onPaymentComplete(PaymentCompleteResult(PaymentCompleteStatus.failed))
        }
    }


    override fun handleFailure(call: retrofit2.Call<ResponseWrapper>, t: Throwable?) {
        // No reply arrived, so the outcome is unknown rather than failed.
        callback.onPaymentComplete(PaymentCompleteResult(PaymentCompleteStatus.unknown))
    }
}
