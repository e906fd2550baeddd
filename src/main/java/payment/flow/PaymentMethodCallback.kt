/*
 * Turns the payment-status reply of a chosen payment method into a PaymentAction for the
 * PaymentActionListener. A pending reply becomes a Redirect, whose intent from PaymentIntentRouter
 * carries the instrument and method request as retry data. Success dismisses and then passes the
 * status to MakePaymentHandler.saveVscRepeatToken, while failed replies and HTTP errors ask for a
 * Retry with the track id and message. Transport failures cancel instead, and an unrecognised
 * status produces no action.
 */
package payment.flow

import android.content.Context
import android.os.Bundle
import app.network3.ApiCallback
import app.payment.callback.PaymentAction
import app.payment.callback.PaymentActionListener
import app.payment.flow.PaymentIntentRouter
import app.payment.response.wrapper.ResponseWrapper
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class PaymentMethodCallback(
    private val handler: MakePaymentHandler,
    private val instrument: PaymentInstrument,
    private val paymentMethodRequest: PaymentMethodRequest,
    private val callback: PaymentActionListener,
    private val context: Context,
    private val request: PaymentRequest

) :
    ApiCallback<ResponseWrapper>() {
    override fun handleResponse(
        call: retrofit2.Call<ResponseWrapper>,
        response: retrofit2.Response<ResponseWrapper>
    ) {
        // Built for every reply but attached only in the pending branch; putSerializable accepts
        // both values only because their types are Serializable.
        val retryBundle = Bundle().apply {
            putSerializable("payment_instrument", instrument)
            putSerializable("payment_method_request", paymentMethodRequest)
        }
        // Extract response details
        val paymentStatusResponse = response.body()?.response

        // Process based on response state
        if (response.isSuccessful && paymentStatusResponse != null) {
            // Unlike PaymentCallback, a failed reply here asks for a retry rather than ending the
            // flow, and a status outside these three leaves the listener uncalled.
            when (paymentStatusResponse.status) {
                "pending" -> {
                    val makePaymentResponseFactory = PaymentIntentRouter(
                        context,
                        paymentStatusResponse,
                        request
                    )
                    val intent = makePaymentResponseFactory.createIntent()

                    // The retry data is nested as a Bundle under this key, with the instrument and
                    // method request under their own keys.
                    intent.putExtra("make_payment_retry_data", retryBundle)

                    callback.onAction(PaymentAction.Redirect(intent = intent))
                }
                "success" -> {
                    // The listener is told to dismiss before the token step runs.
                    callback.onAction(PaymentAction.Dismiss)
                    MakePaymentHandler.saveVscRepeatToken(
                        handler,
                        paymentStatusResponse,
                        instrument,
                        context
                    )
                }
                "failed" -> {
                    val errorMessage = paymentStatusResponse.message
                    val trackId = paymentStatusResponse.transaction?.trackId
                    // Handle payment failure
                    callback.onAction(
                        PaymentAction.Retry(
                            RetryPaymentRequest(
                                trackId = trackId,
                                message = errorMessage
                            )
                        )
                    )

                }
                else -> Unit
            }
        } else {
            // An HTTP error or a missing body still asks for a retry; with no body, both the
            // message and the track id are null.
            val errorMessage = paymentStatusResponse?.message
            val trackId = paymentStatusResponse?.transaction?.trackId
            callback.onAction(
                PaymentAction.Retry(
                    RetryPaymentRequest(
                        trackId = trackId,
                        message = errorMessage
                    )
                )
            )
        }
    }

    override fun handleFailure(call: retrofit2.Call<ResponseWrapper>?, t: Throwable?) {
        // No reply arrived at all, so the flow is cancelled instead of offering a retry.
        callback.onAction(PaymentAction.Cancel)
    }
}
