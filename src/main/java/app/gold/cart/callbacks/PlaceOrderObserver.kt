/*
 * Turns each Resource emission from placing an order into view model and interaction calls.
 * Loading only calls showError(100); error also tracks any response body and shows the payment
 * gateway failure state with the Resource message. On success the response's status string picks
 * the branch: pending starts a payment for the order, failed tracks and shows the server's
 * message, and success opens the thank you page.
 */
package app.gold.cart.callbacks

import androidx.lifecycle.Observer
import app.gold.cart.view.PlaceOrderResponse
import app.utils.ResourceUtils
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import com.application.zomato.R

/**
 * Handles the place order result: starts the payment, opens the thank you page or shows the error.
 */
class PlaceOrderObserver<T> (private val cartFragment: CyraTixFragment) : Observer<T> {
    /**
     * A null emission is ignored.
     */
    override fun onChanged(t: T?) {
        cartFragment.run {
            (t as Resource<PlaceOrderResponse>?)?.let { result ->
                when (result.status) {
                    Resource.Status.LOADING -> getCartViewModel().showError(100)

                    Resource.Status.ERROR -> {
                        // The response body on an error Resource is optional, so pay-failure
                        // tracking only runs when one came back.
                        result.data?.response?.run {
                            getCartViewModel().trackPayFailure(this)
                        }
                        getCartViewModel().showError(500)
                        showErrorState(ResourceUtils.getString(R.string.payment_gateway_failure_title), result.message ?: "")
                    }
                    Resource.Status.SUCCESS -> {
                        result.data?.response?.let { response ->
                            getCartViewModel().run {
                                val preOrderPaymentData = cartData.preOrderRequest
                                val instrument = cartData.paymentInstrument
                                // Both the pre-order request and the instrument must already be on
                                // cartData; if either is missing, the status is not read and only
                                // the proceed-for-payment message shows.
                                if (instrument != null && preOrderPaymentData != null) {
                                    // Status is matched by exact string; any other value, like a
                                    // pending response without orderID, leaves the screen as it
                                    // is.
                                    when (response.status) {
                                        "pending" -> {
                                            trackPlaceOrderSuccess(
                                                cartData.planId ?: "",
                                                cartData.planAmount ?: "",
                                                cartData.planName
                                            )
                                            response.orderID?.let { orderID ->
                                                val paymentHash = response.paymentHash
                                                if (paymentHash != null) {
                                                    // The order id and hash form one request that is
                                                    // kept on cartData and also handed to
                                                    // executePayment.
                                                    val paymentData = ValdeLixRequest(orderID, paymentHash)
                                                    cartData.postOrderRequest = paymentData
                                                    interaction.getContext()?.let { context ->
                                                        val paymentSession = paymentKit?.createPaymentSession(context, instrument, preOrderPaymentData)
                                                        if (paymentSession != null && paymentSession.enabled) {
                                                            executePayment(instrument, preOrderPaymentData, paymentData)
                                                        } else {
                                                            paymentSession?.launchIntent?.intent?.let {
                                                                interaction.startActivityForResult(it, 901)
                                                                // let and run are inline, so this return leaves
                                                                // onChanged itself and skips the message below.
                                                                return
                                                            }
                                                            interaction.showMessage(ResourceUtils.getString(R.string.proceed_for_payment))
                                                            showError(300)
                                                        }
                                                    }
                                                } else {
                                                    // Without a hash the payment is not attempted; the
                                                    // generic error dialog is shown and the failure
                                                    // tracked.
                                                    showError(500)
                                                    interaction.showDialog(subTitle = ResourceUtils.getString(R.string.error_generic) ?: "")
                                                    trackProceedFailure("Payment hash not found")
                                                }
                                            }
                                        }
                                        "failed" -> {
                                            // A failed order is tracked twice, once with the plan
                                            // details and once as a pay failure with the full
                                            // response.
                                            trackPlaceOrderFailure(
                                                cartData.planId ?: "", cartData.planAmount ?: "", cartData.planName, response.message ?: ""
                                            )
                                            trackPayFailure(response)
                                            showError(500)
                                            interaction.showDialog(subTitle = response.message ?: "")
                                        }
                                        "success" -> {
                                            trackPlaceOrderSuccess(
                                                cartData.planId ?: "",
                                                cartData.planAmount ?: "",
                                                cartData.planName
                                            )
                                            // Success needs no payment step here; the response's
                                            // thankYouModel goes straight to the thank you page.
                                            interaction.openThankYouPage(response.thankYouModel)
                                        }
                                        else -> {}
                                    }
                                } else {
                                    interaction.showMessage(ResourceUtils.getString(R.string.proceed_for_payment))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
