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
 * Its members carry the names that the checkout cart's view model calls them by.
 */
interface CheckoutPaymentHost {

    fun cartButtonLiveData(): LiveData<GenericCartButton.CartButtonData2?>

    /**
     * Carries an Intent with its request code; the result comes back through handleActivityResult.
     */
    fun startActivityForResultLiveData(): SingleLiveEvent<Pair<Intent, Int>>

    fun messageLiveData(): SingleLiveEvent<String>

    fun paymentFailureLiveData(): SingleLiveEvent<DineCartPaymentFailureUIData>

    /**
     * Void events carry no payload; only the emission matters.
     */
    fun paymentStoppedLiveData(): SingleLiveEvent<Void>

    fun blockerLiveData(): SingleLiveEvent<BlockerData>

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun selectedPaymentInstrument(): PaymentInstrument?

    /** The scope that the payment steps run in. */
    fun attach(scope: CoroutineScope)

    fun retryMakeOrder()

    fun onCartRefresh()

    fun makePayment()

    fun isProgressAnimationEnabled(): Boolean

    fun shouldShowProcessingText(): Boolean

    fun onPaymentClicked()

    /**
     * Suspends until the payment SDK answers with the default payment method.
     */
    suspend fun setupPaymentSdk(sdkData: DinePaymentSdkData?): Boolean
}
