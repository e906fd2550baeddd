/*
 * Declares the cart view model's payment side: placing orders, cart button data, the chosen
 * payment instrument, retry and loader control, request parameters and a settable coroutine scope.
 */
package ralrerio.cart.logic

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.common.ui.PaymentEventSource
import app.common.ui.PaymentSdkHandler
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.util.HashMap

interface RalreRioCartViewModel : PaymentSdkHandler, PaymentEventSource {
    fun getCartButtonData(): LiveData<GenericCartButton.CartButtonData2>
    fun getCartSource(): String?
    fun getVoidEvents(): SingleLiveEvent<Void?>
    fun placeOrder()
    fun showLoader()
    fun onRetry()
    fun getPaymentInstrument(): PaymentInstrument?
    fun setRequestParams(params: HashMap<String, String?>)
    fun setCoroutineScope(coroutineScope: CoroutineScope?)
}
