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
/**
 * The sub-order cart's payment helper, with its members named as DineSuborderCartViewModelImpl
 * calls them.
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
     * Suspends until the payment SDK reports whether the default payment method was set up.
     */
    suspend fun setupPaymentSdk(paymentData: DinePaymentSdkData?): Boolean
    fun attach(scope: CoroutineScope)
    /** The cart is being refreshed: the button waits until the payment SDK is set up again. */
    fun prepareForPayment()
    fun setExtraParams(params: MutableMap<String, String>)
    /** The next step places the order behind the cancellable progress. */
    fun isPaymentReady(): Boolean
    /** The next step places the order at once. */
    fun isPaymentPending(): Boolean
    /** Places the order again after a failed payment. */
    fun resetPayment()
    /** The checkout tap: the step the button shows next (add phone or payment, place order). */
    fun startPayment()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun openPaymentOptions()
}
