package app.dine.state

import android.content.Intent
import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Exposes payment state as observable events and the payment actions for the dine checkout cart.
 */
interface CheckoutPaymentHost {

    fun getCartButtonLiveData(): LiveData<GenericCartButton.CartButtonData2>

    /**
     * Carries an Intent with its request code; the result comes back through onActivityResult.
     */
    fun getPaymentIntentEvent(): SingleLiveEvent<Pair<Intent, Int>>

    fun getPaymentMessageEvent(): SingleLiveEvent<String>

    fun getPaymentFailureEvent(): SingleLiveEvent<DineCartPaymentFailureUIData?>

    /**
     * Void? events carry no payload; only the emission matters.
     */
    fun getPaymentSuccessEvent(): SingleLiveEvent<Void?>

    fun getBlockerEvent(): SingleLiveEvent<BlockerData>

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun getSelectedInstrument(): PaymentInstrument

    fun startPayment(scope: CoroutineScope)

    fun resetPayment()

    fun clearPaymentState()

    fun onPaymentStart()

    fun isPaymentInProgress(): Boolean

    fun isPaymentPending(): Boolean

    fun cancelPayment()

    /**
     * Suspends until the payment SDK answers; a null result must be handled alongside true and
     * false.
     */
    suspend fun processPaymentSdk(sdkData: DinePaymentSdkData?): Boolean?
}
