/*
 * Fetches the user's default payment method from the payments service and hands it to a
 * PaymentListener as a PaymentSelection. startDefaultPayment builds the form body from the request
 * and the stored card JSON, then fetchDefaultPayment keeps one request in flight through
 * pendingCall, cancelling any earlier call first. On a good reply it tracks an event. When the
 * preferred card is VSC-eligible and Play services are available, the reply goes through
 * VscEnrollmentListener, which calls deliverPaymentDetails once enrollment ends; otherwise it is
 * delivered at once. pendingCall lives in the companion, so every instance shares that single
 * in-flight request.
 */
package payment.flow

import android.content.Context
import app.network3.ApiCallback
import app.payment.callback.PaymentListener
import app.payment.callback2.PaymentMethodListener
import app.payment.model.PaymentSelection
import app.payments.model.UserDefaultPaymentResponse
import app.paymentflow.PaymentsConfig
import app.storage.keys.TokenizedCardStore
import app.storage.keys.VscStoreManager
import app.util3.PaymentHeaders
import app.util3.PaymentsSdkState
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import commons.base.utils.helpers.CoroutineUtils
import okhttp3.FormBody
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

class DefaultPaymentFetcher : PaymentMethodListener {

    fun fetchDefaultPayment(
            body: FormBody,
            callback: PaymentListener,
            context: Context
    ) {
        val headers = PaymentHeaders.getPaymentHeaders(context)
        // A call still held here is cancelled, and the method re-enters with pendingCall null so
        // it takes the else branch. The cancelled call's callbacks then see isCanceled and report
        // no failure.
        if (pendingCall != null) {
            pendingCall!!.cancel()
            pendingCall = null
            fetchDefaultPayment(body, callback, context)
        } else {
            val service = PaymentsSdkState.globalService
            // pendingCall is not cleared when a call completes, so the next fetch cancels that
            // finished call before it issues a new one.
            pendingCall = service.fetchDefaultPayment(body, headers)

            pendingCall?.enqueue(object : ApiCallback<UserDefaultPaymentResponse>() {
                override fun handleResponse(
                        call: retrofit2.Call<UserDefaultPaymentResponse>,
                        response: retrofit2.Response<UserDefaultPaymentResponse>
                ) {
                    if (response.isSuccessful &&
                            response.body() != null
                    ) {
                        // toString on the nullable chain gives the text "null" when any link is
                        // missing, whereas type and description stay null.
                        val paymentId = response
                                .body()?.details
                                ?.userPreferredPayment
                                ?.paymentMethodId
                                .toString()
                        val paymentType = response
                                .body()?.details
                                ?.userPreferredPayment
                                ?.paymentMethodType
                        val paymentDescription = response
                                .body()?.details
                                ?.userPreferredPayment
                                ?.description
                        CoroutineUtils.trackEvent(
                                "SDKDefaultPaymentMethod",
                                paymentId, paymentType,
                                paymentDescription
                        )
                        // Eligibility must be exactly true, and null counts as false. Play
                        // services must also report SUCCESS for the version argument passed. Only
                        // then is the card known to be non-null, which makes the !! below hold.
                        if (response.body()?.details?.userPreferredPayment?.defaultPaymentObject?.card?.isVSCEligible == true
                                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.applicationContext, 13000000) == ConnectionResult.SUCCESS) {
                            // Delivery is deferred to VscEnrollmentListener, which calls
                            // deliverPaymentDetails on enrollment, dismissal or error.
                            PaymentsConfig.paymentMethods.cardHandler.startCardVerification(
                                context,
                                response.body()?.details?.userPreferredPayment?.defaultPaymentObject?.card!!,
                                VscEnrollmentListener(this@DefaultPaymentFetcher, response.body()?.details?.userPreferredPayment?.defaultPaymentObject?.card!!, callback, response, context))
                        } else {
                            deliverPaymentDetails(this@DefaultPaymentFetcher, callback, response)
                        }
                    } else if (!call.isCanceled) {
                        callback.onFailure("Network error")
                    }
                }

                override fun handleFailure(call: retrofit2.Call<UserDefaultPaymentResponse>?, e: Throwable?) {
                    // A null call counts as not cancelled, so the failure is still reported.
                    if (call == null || !call.isCanceled) {
                        callback.onFailure("Network error")
                    }
                }
            })
        }
    }

    override fun startDefaultPayment(
            callback: PaymentListener,
            defaultPaymentMethodRequest: DefaultPaymentMethodRequest,
            context: Context
    ) {
        // Reads the stored JSON from the preferences opened for this context and passes it,
        // together with the request, to build the form body.
        val requestBody = PaymentsConfig.paymentMethods.defaultHandler
                .buildDefaultRequestBody(
                        defaultPaymentMethodRequest,
                        TokenizedCardStore.PreferenceKeys.readStoredJson(VscStoreManager.KeyHolder.openPrefs(context))
                )
        fetchDefaultPayment(requestBody, callback, context)
    }

    companion object {
        @JvmStatic
        fun deliverPaymentDetails(
                fetcher: DefaultPaymentFetcher,
                listener: PaymentListener,
                response: retrofit2.Response<UserDefaultPaymentResponse>
        ) {
            // Each part is optional: the preferred instrument and the wallet credits are null when
            // the body lacks them, and the loader flag falls back to false.
            listener.onPaymentSelected(
                    PaymentSelection(
                            response.body()?.details?.userPreferredPayment?.let {
                                PaymentsConfig.paymentMethods.defaultHandler.toPreferenceInstrument(it)
                            },
                            response.body()?.details?.zomatoWallet?.let {
                                PaymentsConfig.paymentMethods.defaultHandler.walletCredits(it)
                            },
                            response.body()?.details?.showLoaderBeforeOrder ?: false
                    )
            )
        }

        /**
         * Holds the latest enqueued call, shared by all instances, so that a new fetch can cancel
         * it.
         */
        private var pendingCall: retrofit2.Call<UserDefaultPaymentResponse>? = null
    }
}
