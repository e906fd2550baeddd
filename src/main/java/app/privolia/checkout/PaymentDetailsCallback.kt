/*
 * Publishes the payment-details outcome to genericResult. A failure carries the exception message,
 * which is null when there is none. A success first removes the stored "last_init_payment_details"
 * preference and then publishes the response.
 */
package app.privolia.checkout

import app.network.Callback
import app.utils.Prefs
import com.zomato.commons.network.Resource

internal class PaymentDetailsCallback constructor(
    private val viewModel: CheckoutViewModel,
) : Callback<Any> {
    override fun onFailure(e: Throwable?) {

        viewModel.genericResult.setValue(Resource.error(e?.message))
    }

    override fun onSuccess(response: Any) {
        Prefs.removePref("last_init_payment_details")
        viewModel.genericResult.setValue(Resource.success(response))
    }
}
