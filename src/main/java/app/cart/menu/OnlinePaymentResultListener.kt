/*
 * Routes user actions from the payment screen for a placed online order: cancel or dismiss fall
 * back to order status polling, and a redirect posts its intent with request code 905.
 */
package app.cart.menu

import app.payment.callback.PaymentAction
import app.payment.callback.PaymentActionListener
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.CartRepoImpl

class OnlinePaymentResultListener(
    private val cartRepo: CartRepoImpl,
    private val orderResponse: MakeOnlineOrderResponse
    ) : PaymentActionListener {

    override fun onStart() {
        cartRepo.loadingLiveData.postValue(true)
    }

    override fun onAction(paymentCompletedInfo: PaymentAction) {
        when (paymentCompletedInfo) {
            is PaymentAction.Cancel,  is PaymentAction.Dismiss -> {
                cartRepo.startOrderStatusPolling(orderResponse)
            }
            is PaymentAction.Redirect -> {
                // A redirect without an intent, or any other action, does nothing beyond the
                // loading state posted in onStart.
                paymentCompletedInfo.intent?.let {
                    cartRepo.intentResult.postValue(Pair(it, 905))
                }
            }
            else -> {}
        }
    }
}
