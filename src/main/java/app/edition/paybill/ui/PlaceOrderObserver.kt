/*
 * Acts on the place-order response once the fragment and its activity are usable. On "success" or
 * "pending", it needs an order id and a payment hash, stores them as the post-order request, and
 * creates a payment session from the instrument and pre-order request saved at checkout. Depending
 * on the session, it then either pays in place or posts an intent to launch, or shows a toast. On
 * "failed", it posts the message and any next action; other statuses do nothing.
 */
package app.edition.paybill.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderResponse
import app.utils.ResourceHelper
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest

class PlaceOrderObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {

    @Suppress("LongMethod")
    override fun onChanged(data: T) {
        val response = data as? EditionPayBillPlaceOrderResponse ?: return
        if (!fragment.isAdded) return
        val activityRef = fragment.activity ?: return
        if (activityRef.isFinishing || activityRef.isDestroyed) return

        val vm = fragment.viewModel
        when (response.status) {
            "success", "pending" -> {
                val orderId = response.orderID
                // If either field is missing, the flow stops with that field's own error code
                // before anything is stored.
                if (orderId == null) {
                    vm.showErrorOverlay(EditionErrorCodes.logErrorCode(EditionErrorCodes.AMANDINE))
                    return
                }
                val paymentHash = response.paymentHash
                if (paymentHash == null) {
                    vm.showErrorOverlay(EditionErrorCodes.logErrorCode(EditionErrorCodes.CHEESECAKE))
                    return
                }

                val postOrder = ValdeLixRequest(orderId, paymentHash)
                // The request is saved before the session is created so the in-place payment below
                // can read it back from the extras.
                vm.state.extras.postOrderRequest = postOrder

                val instrument = vm.state.extras.paymentInstrument
                val preOrder = vm.state.extras.preOrderRequest
                // Without the instrument or the pre-order request from the checkout tap, the flow
                // stops without any message.
                if (instrument == null || preOrder == null) return

                val launchData = vm.paymentKit?.createPaymentSession(activityRef, instrument, preOrder)
                // A null session, or one whose enabled flag is not true, falls through to the
                // intent branch.
                if (launchData?.enabled == true) {
                    val gpInstrument = vm.state.extras.paymentInstrument
                    val gpPreOrder = vm.state.extras.preOrderRequest
                    val gpPostOrder = vm.state.extras.postOrderRequest
                    if (gpInstrument != null && gpPreOrder != null && gpPostOrder != null) {
                        vm.makePayment(activityRef, gpInstrument, gpPreOrder, gpPostOrder)
                    }
                } else {
                    val intent = launchData?.launchIntent?.intent
                    if (intent != null) {
                        // The intent and request code 901 are posted as a pair, which is the shape
                        // the activity-result observer expects.
                        vm.intentEvent.postValue(Pair(intent, 901))
                    } else {
                        // When there is no intent to launch, the user gets a generic
                        // proceed-for-payment toast instead.
                        vm.toastMessage.postValue(ResourceHelper.getString(R.string.proceed_for_payment))
                    }
                }
            }

            "failed" -> {
                vm.toastMessage.postValue(response.message)
                // The next action is posted to actionItemData only when the response includes one.
                response.nextActionItemData?.let { vm.actionItemData.postValue(it) }
            }
        }
    }
}
