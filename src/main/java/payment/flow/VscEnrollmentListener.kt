/*
 * Finishes the default-payment fetch once VSC enrollment for the preferred card ends, by calling
 * DefaultPaymentFetcher.deliverPaymentDetails with the saved response whatever the outcome.
 * Enrollment and dismissal first update the card, while errors leave it unchanged.
 */
package payment.flow

import android.content.Context
import app.network.client.GsonProvider
import app.payment.callback.PaymentListener
import app.payments.model.UserDefaultPaymentResponse
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.visasingleclick.models.SingleClickParams
import payments.zomato.vsckit.client.VSCListener
import payments.zomato.vsckit.models.EnrollmentData

internal class VscEnrollmentListener(
    private val paymentFetcher: DefaultPaymentFetcher,
    private val card: ZCard,
    private val callback: PaymentListener,
    private val response: retrofit2.Response<UserDefaultPaymentResponse>,
    private val context: Context
) : VSCListener.EnrollmentListener {

    @Override
    override fun onEnrolled(result: EnrollmentData) {
        // On enrollment, the signed device id, the encrypted token and the app's package name are
        // stored on the card as Gson JSON before delivery.
        val data =
            SingleClickParams(
                "visa",
                "0",
                context.applicationContext.packageName,
                result.signedDeviceId,
                authenticationData = result.encryptedToken
            )
        card.setVscRepeatUserData(GsonProvider.gson.toJson(data))
        DefaultPaymentFetcher.deliverPaymentDetails(paymentFetcher, callback, response)
    }

    override fun onDismissed() {
        // A dismissed prompt flags the card so that consent is asked for again.
        card.shouldAskForVSCConsent = true
        DefaultPaymentFetcher.deliverPaymentDetails(paymentFetcher, callback, response)
    }

    /**
     * The error message is not used, and the selection is delivered as it is.
     */
    override fun onError(errorMessage: String) {
        DefaultPaymentFetcher.deliverPaymentDetails(paymentFetcher, callback, response)
    }
}
