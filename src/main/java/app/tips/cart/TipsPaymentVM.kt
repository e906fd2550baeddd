/*
 * Contract for a view model that handles the payment SDK and emits payment events. It exposes the
 * payment instrument, cart button data and a completion event.
 */
package app.tips.cart

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.common.ui.PaymentEventSource
import app.common.ui.PaymentSdkHandler
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument

interface TipsPaymentVM : PaymentSdkHandler, PaymentEventSource {

    val completionEvent: SingleLiveEvent<Void>
    val paymentInstrument: PaymentInstrument
    val cartButtonData: LiveData<GenericCartButton.CartButtonData2>
    /**
     * The caller provides the coroutine scope that the view model runs its work in.
     */
    fun startScope(scope: CoroutineScope)
    fun submitParams(params: HashMap<String, String>)
}
