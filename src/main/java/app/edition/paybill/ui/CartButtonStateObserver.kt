/*
 * Reacts to new checkout data by showing the cart button as loading, then sets up the payment kit
 * client and asks it for the default payment method. The kit is built only when the navigator has
 * an application context and state.minimumLength is set, and that value becomes the country id;
 * otherwise an error overlay is shown. The default-method request then goes to whatever kit the
 * view model holds, which may be one created on an earlier call. The listener that receives the
 * result wraps the view model.
 */
package app.edition.paybill.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.snippets.GenericCartButton
import app.edition.router.EditionDeepLinkRouter
import app.payments.kit.PaymentKitClient
import app.payments.kit.model.PaymentConfig
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import app.edition.paybill.ui.PaymentSelectionListener as DefaultPaymentMethodCallback

class CartButtonStateObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        val checkoutData = data as? GenericCartButton.GenericCheckoutData ?: return

        with(fragment) {
            // The button is marked as loading while the kit is set up and queried below. Checkout
            // is enabled unless the amount is exactly zero.
            val sliderData = GenericCartButton.CartButtonData2().also {
                it.paymentLoading = true
                it.checkoutEnabled = viewModel.state.amount != 0f
                it.checkoutData = checkoutData
            }
            cartButton?.setCartButtonData(sliderData)
        }

        with(fragment.viewModel) {
            // Nothing is built when the navigator or its application context is null, so any
            // existing paymentKit stays in place. The service type falls back to "EDITION" when
            // helperText is null.
            EditionDeepLinkRouter.navigator?.applicationContext?.let { applicationContext ->
                val serviceType = state.helperText ?: "EDITION"
                // A null minimumLength shows an error overlay instead of building the kit. For
                // example, a minimumLength of 1 gives countryId "1".
                when (val minimumLength = state.minimumLength) {
                    null -> showErrorOverlay(
                        EditionErrorCodes.logErrorCode(EditionErrorCodes.SOUFFLE)
                    )

                    else ->
                        paymentKit = PaymentKitClient(
                            applicationContext,
                            PaymentConfig(
                                serviceType = serviceType,
                                countryId = minimumLength.toString(),
                            ),
                        )
                }
            }

            // The city id uses state.maximumLength when it is set. Only when it is null is the
            // navigator's version used, where null or 0 sends no city id and 7 sends "7".
            val resId = EditionDeepLinkRouter.navigator?.version
            // This call is skipped while paymentKit is still null.
            paymentKit?.setDefaultPaymentMethod(
                DefaultPaymentMethodCallback(this),
                DefaultPaymentMethodRequest(
                    state.amount?.toString(),
                    state.extras.paymentMethodId?.toString(),
                    state.extras.paymentInstrument?.paymentMethodId,
                    state.extras.paymentInstrument?.paymentMethodType,
                    state.extras.tipText,
                    state.currencyCode,
                    state.extras.orderId,
                    cityId = when (val maximumLength = state.maximumLength) {
                        null ->
                            when (resId) {
                                null -> null
                                0 -> null
                                else -> resId.toString()
                            }

                        else -> maximumLength.toString()
                    },
                    additionalParams = state.extras.couponCode,
                ),
            )
        }
    }
}
