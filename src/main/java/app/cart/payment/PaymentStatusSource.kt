/*
 * Contract for a payment component that is also a payment SDK handler and event source. It exposes
 * cart button state and a one-shot completion event, and runs status fetches in a scope the caller
 * passes in.
 */
package app.cart.payment

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.common.ui.PaymentEventSource
import app.common.ui.PaymentSdkHandler
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument

interface PaymentStatusSource :
    PaymentSdkHandler,
    PaymentEventSource {
        fun getPaymentInstrument(): PaymentInstrument?
        fun setParams(params: HashMap<String, String>?)
        fun getButtonData(): LiveData<GenericCartButton.CartButtonData2?>
        fun fetchStatus(scope: CoroutineScope)
        fun getCompletion(): SingleLiveEvent<Void>
        /** Starts the payment with the selected instrument. */
        fun startPayment()
}
