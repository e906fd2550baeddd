package app.order.core.common.tips.cart

import android.content.Intent
import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.common.ui.PaymentSdkHandler
import app.common.ui.PaymentStatusData
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * What the tips cart view model sees of its payment helper: the payment flow itself (the
 * PaymentSdkHandler part), the events the flow reports on, and the scope it runs its work in.
 */
interface TipsCartPaymentContract : PaymentSdkHandler {

    /** The cart button to show, posted each time the payment state changes it. */
    val cartButtonLiveData: LiveData<GenericCartButton.CartButtonData2>

    /** A payment method or the user's details changed; the cart is to be fetched again. */
    val completionEvent: SingleLiveEvent<Void>

    /** An intent to start, with the request code its result comes back under. */
    val activityResultEvent: SingleLiveEvent<Pair<Intent, Int>>
    val failureEvent: SingleLiveEvent<PaymentFailureData>
    val statusEvent: SingleLiveEvent<PaymentStatusData>

    /** Poll metrics: elapsed milliseconds, retries and the final status name. */
    val tipEvent: SingleLiveEvent<Triple<Long, Int, String>>
    val messageEvent: SingleLiveEvent<String>

    /** The payment screen was left without paying. */
    val dismissEvent: SingleLiveEvent<Void>
    val retryEvent: SingleLiveEvent<Void>

    /** The payment method picked for this cart; null until one is chosen or defaulted. */
    val paymentInstrument: PaymentInstrument?

    fun onPaymentStateChangedNoop()

    fun getScope(): CoroutineScope?

    /** The scope the payment steps are launched in; the view model hands over its own. */
    fun setScope(scope: CoroutineScope)

    /** Parameters sent with the order request, over those the flow adds itself. */
    fun submitParams(map: HashMap<String, String>)

    /** Polls the tip payment's status until the server says it is no longer pending. */
    suspend fun requestPaymentStatus(orderId: String?): Resource<TipsPaymentStatusResponse>

    /** The confirmation countdown ran out: the order is placed and paid. */
    fun onCancel()
}
