package app.cart.menu

import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import app.payment.callback.PaymentStatus
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.CartRepoImpl

/**
 * Turns the final payment status into the next cart step for the placed order.
 */
class OnlinePaymentCompletedListener(
    private val cartRepo: CartRepoImpl,
    private val orderResponse: MakeOnlineOrderResponse
    ) : PaymentCompleteListener {

    override fun onStart() {
        cartRepo.loadingLiveData.postValue(true)
    }

    override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
        // Success, failure and pending all poll the order status, so the server decides the
        // outcome. Any other status is ignored.
        when (paymentCompletedInfo.status) {
            PaymentStatus.SUCCESS -> {
                cartRepo.startOrderStatusPolling(orderResponse)
            }
            PaymentStatus.FAILED -> {
                cartRepo.startOrderStatusPolling(orderResponse)
            }
            PaymentStatus.INTENT_TO_OTM -> {
                // The intent is force-unwrapped, so an INTENT_TO_OTM result without an intent
                // throws. The request code 903 is posted alongside the intent.
                cartRepo.intentResult.postValue(Pair(paymentCompletedInfo.intent!!, 903))
            }
            PaymentStatus.PAYMENT_PENDING -> {
                cartRepo.startOrderStatusPolling(orderResponse)
            }
            else -> {
//                 Do nothing here
            }
        }
    }
}
