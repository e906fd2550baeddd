package app.payments.kit

import android.content.Context
import android.content.Intent
import app.payment.callback.PaymentListener
import app.payment.token.PaymentTokenStore
import app.paymentflow.PaymentLaunchData
import app.paymentflow.PaymentsManager
import app.payments.kit.model.PaymentConfig
import com.zomato.library.paymentskit.utils.PaymentTokenFetcher
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * The payment kit's client as the carts hold it: a [PaymentsManager] for the service type and
 * country of [config], signed in with the stored payment token, which [PaymentTokenFetcher]
 * refreshes when the server asks for a new one.
 */
class PaymentKitClient(val context: Context, config: PaymentConfig) : PaymentsManager(
    context,
    config.serviceType,
    config.countryId,
    PaymentTokenStore.token,
    PaymentTokenFetcher
) {

    /**
     * Checks before the order is placed whether [instrument] can pay for [request]; the result
     * says so and, when not, carries the intent that lets the user act on it.
     */
    fun createPaymentSession(
        context: Context,
        instrument: PaymentInstrument,
        request: PreOrderPaymentRequest
    ): PaymentLaunchData = checkPaymentEligibility(context, instrument, request)

    /** The payment token (payment URL) for paying [request] with [instrument]. */
    fun paymentInfo(
        instrument: PaymentInstrument,
        request: PreOrderPaymentRequest,
        eligibilityInfo: HashMap<String, String>? = null
    ): String = getPaymentToken(instrument, request, eligibilityInfo)

    /** The instrument that the payment options screen handed back in [data]. */
    fun getPaymentInstrument(data: Intent): PaymentInstrument = parseInstrument(data)

    /** Fetches the user's default payment method for [request] and hands it to [listener]. */
    fun initialize(listener: PaymentListener, request: DefaultPaymentMethodRequest) =
        setDefaultPaymentMethod(listener, request)

    /** The same fetch, as the food cart asks for it once its bill is in. */
    fun fetchDefaultPaymentMethod(listener: PaymentListener, request: DefaultPaymentMethodRequest) =
        setDefaultPaymentMethod(listener, request)
}
