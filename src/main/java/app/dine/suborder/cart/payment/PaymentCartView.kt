package app.dine.suborder.cart.payment

import android.content.Intent
import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import kotlin.Pair

/**
 * Exposes the payment button state and one-shot events; attach supplies the scope for its
 * coroutine work and detach releases it.
 */
interface PaymentCartView {
    val buttonData: LiveData<GenericCartButton.CartButtonData2>
    val deeplinkEvents: SingleLiveEvent<String>
    val failureEvents: SingleLiveEvent<DineCartPaymentFailureUIData>
    val paymentInstrument: PaymentInstrument?
    val activityResults: SingleLiveEvent<Pair<Intent, Int>>
    val blockerEvents: SingleLiveEvent<BlockerData>
    val completionEvents: SingleLiveEvent<Void>
    /**
     * Suspends until the payment flow reports whether it succeeded.
     */
    suspend fun startPayment(paymentData: DinePaymentSdkData): Boolean
    fun attach(scope: CoroutineScope)
    fun detach()
    fun setExtraParams(params: MutableMap<String, String>)
    fun isPaymentReady(): Boolean
    fun isDismissed(): Boolean
    fun resetPayment()
    fun reset()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onResume()
}
