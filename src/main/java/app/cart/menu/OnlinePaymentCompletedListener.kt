/*
 * Receives the final status of an online payment and decides how the cart continues with the
 * placed order. Success, failure and a pending result without an intent all start order status
 * polling for the response the listener was built with. A pending result with an intent is posted
 * for the caller to launch instead.
 */
package app.cart.menu

import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.CartRepoImpl

class OnlinePaymentCompletedListener(
    private val cartRepo: CartRepoImpl,
    private val orderResponse: MakeOnlineOrderResponse
    ) : PaymentCompleteListener {

    override fun onStart() {
        // Signals loading before the payment result arrives.
        cartRepo.loadingLiveData.postValue(true)
    }

    override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
        // Any other status leaves the cart untouched, including the loading flag set in onStart.
        when (paymentCompletedInfo.status) {
            PaymentCompleteStatus.success -> {
                cartRepo.startOrderStatusPolling(orderResponse)
            }
            PaymentCompleteStatus.failed -> {
                cartRepo.startOrderStatusPolling(orderResponse)
            }
            PaymentCompleteStatus.pending -> {
                // A pending result that carries an intent hands the payment on to that screen
                // (request code 903); without one the order status is polled.
                val intent = paymentCompletedInfo.intent
                if (intent != null) {
                    cartRepo.intentResult.postValue(Pair(intent, 903))
                } else {
                    cartRepo.startOrderStatusPolling(orderResponse)
                }
            }
            else -> {
//                 Do nothing here
            }
        }
    }
}
