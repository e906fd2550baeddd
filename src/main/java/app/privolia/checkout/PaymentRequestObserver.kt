/*
 * Builds a payment-options intent from the cart totals when a credit balance arrives and posts it,
 * paired with request code 900, to the repository's payment intent event.
 */
package app.privolia.checkout

import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import app.utils.Prefs
import kotlin.Pair
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

class PaymentRequestObserver(private val fragment: FWCartFragment): Observer<Double> {
    override fun onChanged(creditBalance: Double?) {
        if (creditBalance == null) return

        val viewModel = fragment.viewModel
        val context = fragment.context
        // Without a context, nothing is posted.
        if (context != null) {
            val repository = viewModel.repository
            val paymentKit = repository.paymentKit
            val intent = if (paymentKit != null) {
                // When cartTotal holds no value, both amounts are sent as "0".
                val amount = (repository.cartTotal.value?.totalAmount ?: 0).toString()
                val totalAmount = (repository.cartTotal.value?.grandTotal ?: 0).toString()
                val phoneNumber = Prefs.getString("fw_user_phone_number", "")
                paymentKit.getPaymentOptionsIntent(
                    context,
                    PaymentMethodRequest(
                        amount,
                        null,
                        phoneNumber,
                        null,
                        null,
                        repository.merchantId,
                        totalAmount,
                        null,
                        "1"
                    )
                )
            } else {
                null
            }
            // The pair is posted even when no payment kit exists, in which case it carries a null
            // intent; postValue delivers it on the main thread.
            repository.paymentIntentEvent.postValue(Pair(intent, 900))
        }
    }
}
