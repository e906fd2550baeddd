/*
 * Posts a promo lookup and turns the reply into exactly one call on the result listener, either
 * onResult or onDismiss, on every path through the callback. applyPromo gathers fields from the
 * promo request and, if given, the currently selected instrument into a form body, then enqueues
 * the fetch with headers built from the application context. The callback branches on flowType. It
 * builds an activity intent for the none-eligible and multiple-eligible flows. For the
 * single-eligible flow it converts the one method into an instrument through
 * PaymentsConfig.paymentMethods and reports it via notifyPromoAutoSelected.
 */
package payment.flow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.network.callback.ApiCallback
import app.network.wrapper.ResponseWrapper
import app.payment.callback.PaymentResultListener
import app.payment.callback2.PromoPaymentListener
import app.payment.model.PaymentResult
import app.paymentflow.PaymentsConfig
import app.util3.PaymentHeaders
import app.util3.PaymentsSdkState
import commons.base.utils.helpers.CoroutineUtils
import okhttp3.FormBody
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.views.PromoPaymentMethodActivity

/**
 * Fetches the payment methods eligible for a promo and inspects the returned `flow_type`: for
 * none/multiple-eligible flows it hands back an intent for [PromoPaymentMethodActivity], for a
 * single eligible method it hands back that instrument, and otherwise it dismisses. All results go
 * to the supplied [PaymentResultListener].
 */
internal class PromoPaymentHandler : PromoPaymentListener {

    /**
     * Tracks the auto-selection event with both the method type and the promo method type before
     * reporting InstrumentSelected, so every single-eligible result is tracked ahead of the
     * listener seeing it.
     */
    fun notifyPromoAutoSelected(
        paymentInstrument: PaymentInstrument,
        resultListener: PaymentResultListener
    ) {
        CoroutineUtils.trackEvent(
            "SDKPromoPagePaymentMethodAutoSelected",
            paymentInstrument.paymentMethodType,
            paymentInstrument.paymentMethodTypeForPromo
        )
        resultListener.onResult(PaymentResult.InstrumentSelected(paymentInstrument))
    }

    /**
     * instrument is optional; when it is null the request carries no current_payment_method fields
     * and the server sees only the promo and request data.
     */
    override fun applyPromo(
        context: Context,
        promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest,
        resultListener: PaymentResultListener,
        instrument: PaymentInstrument?
    ) {
        val paymentService = PaymentsSdkState.globalService
        val formBodyBuilder = FormBody.Builder()
        // paymentMethodRequest may be null, in which case each safe call here and in the five
        // calls below yields null for its field value.
        PaymentsConfig.addFormFieldIfPresent(
            formBodyBuilder,
            "promo_data",
            promoBasedPaymentMethodRequest.promoData
        )
        PaymentsConfig.addFormFieldIfPresent(
            formBodyBuilder,
            "phone",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.phone
        )
        PaymentsConfig.addFormFieldIfPresent(
            formBodyBuilder,
            "online_payments_flag",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.onlinePaymentsFlag
        )
        PaymentsConfig.addFormFieldIfPresent(
            formBodyBuilder,
            "user_data",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.userData
        )
        PaymentsConfig.addFormFieldIfPresent(
            formBodyBuilder,
            "amount",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.amount
        )
        PaymentsConfig.addFormFieldIfPresent(
            formBodyBuilder,
            "email",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.email
        )
        PaymentsConfig.addFormFieldIfPresent(
            formBodyBuilder,
            "additional_params",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.additionalParams
        )
        // Unlike the fields above, these two go straight to add behind explicit null checks, and
        // each is checked independently: an instrument with an id but a null type sends only
        // current_payment_method_id.
        if (instrument != null) {
            val paymentMethodId = instrument.paymentMethodId
            if (paymentMethodId != null) {
                formBodyBuilder.add("current_payment_method_id", paymentMethodId)
            }
            val paymentMethodType = instrument.paymentMethodType
            if (paymentMethodType != null) {
                formBodyBuilder.add("current_payment_method_type", paymentMethodType)
            }
        }
        // enqueue runs the request asynchronously, so applyPromo returns before any listener call;
        // the listener is invoked later from the callback.
        paymentService.fetchPromoPaymentMethods(
            formBodyBuilder.build(),
            PaymentHeaders.getPaymentHeaders(context.applicationContext)
        ).enqueue(object : ApiCallback<ResponseWrapper<PromoBasedPaymentMethodsResponse>> {
            override fun onResponse(
                call: retrofit2.Call<ResponseWrapper<PromoBasedPaymentMethodsResponse>>,
                response: retrofit2.Response<ResponseWrapper<PromoBasedPaymentMethodsResponse>>
            ) {
                // body() is null for non-2xx responses, and wrapper.response can itself be null;
                // either case falls through to the final onDismiss.
                val wrapper = response.body()
                val promoResponse =
                    wrapper?.response
                if (response.isSuccessful && promoResponse != null) {
                    // Each branch needs both a matching flowType and its own data object; for
                    // example "single_eligible" with null singleEligibleData matches no branch and
                    // reaches else, which dismisses.
                    when {
                        promoResponse.flowType == "none_eligible" && promoResponse.noneEligibleData != null -> {
                            // Only the none-eligible sub-object is stored here, alongside the
                            // bottom sheet data, which is put even if null, and the original
                            // request so the activity can reissue it.
                            val bundle = Bundle().apply {
                                putSerializable("none_eligible_data", promoResponse.noneEligibleData)
                                putSerializable("bottom_sheet_data", promoResponse.bottomSheetDisplayData)
                                putSerializable("promo_based_payment_method_request", promoBasedPaymentMethodRequest)
                            }
                            val promoPaymentMethodActivityIntent = Intent(
                                context,
                                PromoPaymentMethodActivity::class.java
                            ).apply {
                                // Both intent branches use the same two extras, flow_type and
                                // page_data, and differ only in what the bundle holds.
                                putExtra("flow_type", promoResponse.flowType)
                                putExtra("page_data", bundle)
                            }
                            resultListener.onResult(PaymentResult.IntentResult(promoPaymentMethodActivityIntent))
                        }
                        promoResponse.flowType == "single_eligible" && promoResponse.singleEligibleData != null -> {
                            // Only the first non-null of wallet, upi, bank and card is used, in
                            // that order; if all four are null, the listener is dismissed.
                            if (promoResponse.singleEligibleData!!.wallet != null) {
                                // Each method kind has its own converter in
                                // PaymentsConfig.paymentMethods; the non-null check on the branch
                                // above makes the !! on the same field hold.
                                notifyPromoAutoSelected(
                                    PaymentsConfig.paymentMethods.toWalletInstrument(promoResponse.singleEligibleData!!.wallet!!),
                                    resultListener
                                )
                            } else if (promoResponse.singleEligibleData!!.upi != null) {
                                notifyPromoAutoSelected(
                                    PaymentsConfig.paymentMethods.toUpiInstrument(promoResponse.singleEligibleData!!.upi!!),
                                    resultListener
                                )
                            } else if (promoResponse.singleEligibleData!!.bank != null) {
                                notifyPromoAutoSelected(
                                    PaymentsConfig.paymentMethods.bankInstrument(promoResponse.singleEligibleData!!.bank!!),
                                    resultListener
                                )
                            } else if (promoResponse.singleEligibleData!!.card != null) {
                                notifyPromoAutoSelected(
                                    PaymentsConfig.paymentMethods.toCardInstrument(promoResponse.singleEligibleData!!.card!!),
                                    resultListener
                                )
                            } else {
                                resultListener.onDismiss()
                            }
                        }
                        promoResponse.flowType == "multiple_eligible" && promoResponse.multipleEligibleData != null -> {
                            val bundle2 = Bundle().apply {
                                // Unlike the none-eligible branch, the whole promoResponse is
                                // stored under this key rather than just multipleEligibleData.
                                putSerializable("multiple_eligible_data", promoResponse)
                                putSerializable("promo_based_payment_method_request", promoBasedPaymentMethodRequest)
                            }
                            val promoPaymentMethodActivityIntent = Intent(
                                context,
                                PromoPaymentMethodActivity::class.java
                            ).apply {
                                putExtra("flow_type", promoResponse.flowType)
                                putExtra("page_data", bundle2)
                            }
                            resultListener.onResult(PaymentResult.IntentResult(promoPaymentMethodActivityIntent))
                        }
                        else -> resultListener.onDismiss()
                    }
                } else {
                    // Reached when the HTTP status is unsuccessful or the wrapped response is
                    // missing; no error detail reaches the listener.
                    resultListener.onDismiss()
                }
            }

            // Called for transport failures such as no connection; the Throwable is not forwarded,
            // so callers see the same onDismiss as for an unusable response.
            override fun onFailure(
                call: retrofit2.Call<ResponseWrapper<PromoBasedPaymentMethodsResponse>>,
                t: Throwable
            ) {
                resultListener.onDismiss()
            }
        })
    }
}
