/*
 * Reacts to payment status results for one order, whose id is passed to each trackPaymentStatus
 * call. A loaded response is routed by its status string. Pending is only tracked. Failed stores
 * the response, tracks the failure, passes an error code to the view model and shows the message.
 * Success opens the thank-you page and tracks the payment. A failed request stores any response,
 * tracks the failure and shows the gateway failure error state on the fragment. Loading only
 * passes 100 to showError.
 */
package app.gold.cart.callbacks

import androidx.lifecycle.Observer
import app.location.TrackingDispatcher
import app.utils.ResourceUtils
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment
import com.zomato.commons.network.Resource
import com.application.zomato.R

class PaymentStatusObserver<T>(
    val fragment: CyraTixFragment,
    val orderId: String
) : Observer<Resource<GoldPaymentStatusResponse>> {
    override fun onChanged(resource: Resource<GoldPaymentStatusResponse>?) {
        resource?.let {
            // Status ordinals: 0 carries a status response, 1 is a failed request, 2 is still loading
            when (it.status.ordinal) {
                0 -> it.data?.response?.let { response ->
                    val viewModel = fragment.getCartViewModel()
                    // The comparison is case-sensitive, and any other status string is ignored.
                    when (response.status) {
                        "pending" -> viewModel.trackPaymentStatus("pending", orderId, viewModel.initData.source)
                        "failed" -> {
                            viewModel.setPaymentStatusData(response)
                            viewModel.trackPaymentStatus("failed", orderId, viewModel.initData.source)
                            viewModel.showError(500)
                            viewModel.interaction.showMessage(response.message ?: "")
                        }
                        "success" -> {
                            // The thank-you page opens before tracking. pay_success is sent only
                            // when a tracking provider exists, with an empty string when there is
                            // no method type.
                            viewModel.interaction.openThankYouPage(response.thankYouModel)
                            viewModel.cartData.trackingDataProvider?.let { provider ->
                                val paymentMethodType =
                                    viewModel.cartData.paymentInstrument?.paymentMethodType ?: ""
                                TrackingDispatcher.trackEvents(
                                    provider,
                                    "pay_success",
                                    mapOf("var1" to paymentMethodType)
                                )
                            }
                            viewModel.trackPaymentStatus("success", orderId, viewModel.initData.source)
                        }
                        else -> {}
                    }
                }
                // A failed request may still carry a response, which is stored before the error is
                // shown.
                1 -> {
                    it.data?.response?.let { response ->
                        fragment.getCartViewModel().setPaymentStatusData(response)
                    }
                    val viewModel = fragment.getCartViewModel()
                    viewModel.trackPaymentStatus("failed", orderId, viewModel.initData.source)
                    fragment.getCartViewModel().showError(500)
                    val message = it.message ?: ""
                    val title = ResourceUtils.getString(R.string.payment_gateway_failure_title)
                    // Unlike a failed status, this path shows the fragment's error state with the
                    // gateway failure title instead of a message.
                    fragment.showErrorState(title, message)
                }
                2 -> fragment.getCartViewModel().showError(100)
                else -> {}
            }
        }
    }
}
