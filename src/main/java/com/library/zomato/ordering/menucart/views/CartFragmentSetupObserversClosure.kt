/*
 * Handles activity results that come back to the cart screen, branching on the request code to
 * update promo, payment, contact, address and delivery state in the cart repo, then refreshing the
 * cart or moving the order on. Codes 103, 301, 102 and 104 feed cart inputs; 900, 901 and 906 pick
 * a payment instrument; 902, 903 and 905 continue or cancel order placement after a payment step.
 * Once the view model exists, the checkout button is rebuilt after every code, matched or not, so
 * it shows whatever the branch changed.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.text.TextUtils
import app.menucart.models.ActivityResult
import app.payment.callback.PaymentSideEffect
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest

class CartFragmentSetupObserversClosure (val fragment: CartFragment) : Function1<app.menucart.models.ActivityResult, Unit> {
    override fun invoke(result: app.menucart.models.ActivityResult) {
        // Returning here also skips the checkout button rebuild at the end.
        val cartViewModel = fragment.cartViewModel ?: return
        val requestCode = result.requestCode
        val resultCode = result.resultCode
        val intentData = result.data
        // resultBundle is null when the intent or its extras are missing; the 103 and 301 branches
        // need it and are skipped without it.
        val resultBundle = intentData?.getExtras()
        when {
            (requestCode == 103 && resultBundle != null) -> {
                when {
                    // A promo result without a payment method only updates voucher state; with
                    // one, the payment instrument may change too, and if that extra is not a
                    // PaymentInstrument the whole result is ignored.
                    resultBundle.containsKey("promocode") -> {
                        when {
                            !resultBundle.containsKey("payment_method") -> {
                                val cartRepo = cartViewModel.cartRepo
                                val entryPromoCode = resultBundle.getString("promocode")!!
                                val promoTyped = resultBundle.getBoolean("promotyped")
                                val promoCodeId = resultBundle.getInt("promocodeid")
                                val voucher = resultBundle.getSerializable("voucher") as? Voucher
                                // All four voucher fields are set before the refresh so the
                                // refreshed cart uses the new promo; voucher is null when the
                                // extra is missing or is not a Voucher.
                                cartRepo.cartVoucherDataProvider.promoCodeEntered = entryPromoCode
                                cartRepo.cartVoucherDataProvider.promoTyped = promoTyped
                                cartRepo.cartVoucherDataProvider.enteredPromoCodeId = promoCodeId
                                cartRepo.cartVoucherDataProvider.voucher = voucher
                                cartViewModel.refreshCart()
                            }
                            else -> {
                                (resultBundle.getSerializable("payment_method") as? PaymentInstrument)?.let { instrument ->
                                    val promoCode = resultBundle.getString("promocode")!!
                                    val promoCodeId = resultBundle.getInt("promocodeid")
                                    val promoTyped = resultBundle.getBoolean("promotyped")
                                    val paymentMethod = resultBundle.getString("payment_change_source")
                                    val paymentSourceOrigin = resultBundle.getString("payment_change_sub_source")
                                    cartViewModel.cartRepo.paymentDataProvider.run {
                                        // Only switch to an instrument the promo allows and that differs from the current one
                                        val allowedPaymentMethod = paymentsData?.paymentsErrorMap?.allowedPaymentMethod
                                        // A null allow map permits any method; otherwise the
                                        // instrument's promo method type must be one of its keys,
                                        // so a map holding only key A rejects an instrument of
                                        // type B.
                                        if (allowedPaymentMethod == null || allowedPaymentMethod.containsKey(instrument.paymentMethodTypeForPromo)) {
                                            val disallowedPaymentMethod = paymentsData?.paymentsErrorMap?.disallowedPaymentMethod
                                            // A null disallow map blocks nothing; a key match
                                            // blocks the switch.
                                            if (disallowedPaymentMethod == null || !disallowedPaymentMethod.containsKey(instrument.paymentMethodTypeForPromo)) {
                                                val currentInstrument = paymentInstrument
                                                // Same method type and same method id means the
                                                // instrument is already selected, so the instrument
                                                // and its change source fields are left unchanged.
                                                if (currentInstrument == null || currentInstrument.paymentMethodType != instrument.paymentMethodType || instrument.paymentMethodId != currentInstrument.paymentMethodId) {
                                                    paymentInstrument = instrument
                                                    changeSource = paymentMethod
                                                    changeSubSource = paymentSourceOrigin
                                                }
                                            }
                                        }
                                    }

                                    // An empty promo code keeps the current voucher fields; unlike
                                    // the no-payment branch, the voucher object is never set here,
                                    // and the cart refreshes either way.
                                    if (!TextUtils.isEmpty(promoCode)) {
                                        cartViewModel.cartRepo.cartVoucherDataProvider.promoCodeEntered = promoCode
                                        cartViewModel.cartRepo.cartVoucherDataProvider.promoTyped = promoTyped
                                        cartViewModel.cartRepo.cartVoucherDataProvider.enteredPromoCodeId = promoCodeId
                                    }
                                    cartViewModel.refreshCart()
                                }
                            }
                        }
                    }
                }
            }
            // The when tests a nullable Boolean, so a missing intent or extras counts the same as
            // false and does nothing.
            requestCode == 102 -> when (intentData?.extras?.getBoolean("phone_verification_complete", false)) {
                true -> {
                    val cartRepo = cartViewModel.cartRepo
                    // Personal details are updated first; the selected location changes only when
                    // the extra holds an AddressResultModel.
                    cartRepo.sharedCartModel.updatePersonalDetails()
                    (intentData?.getSerializableExtra("extra_user_address") as? AddressResultModel)
                        ?.let { cartRepo.selectedLocation = it }
                    cartRepo.freebieRefreshEvent.value = null
                }
                else -> {}
            }
            (requestCode == 301 && resultBundle != null) -> {
                val cartRepo = cartViewModel.cartRepo
                // A missing contact_id sets contactId to null before the refresh.
                cartRepo.contactId = resultBundle.getString("contact_id")
                cartViewModel.refreshCart()
            }
            // Only an OK result with an intent picks an instrument; a cancel leaves the cart as it
            // is.
            requestCode == 900 -> when {
                (resultCode == Activity.RESULT_OK && intentData != null) -> {
                    val instrument = cartViewModel.cartActions.parseInstrument(intentData)
                    // False is passed here and for 901, while 906 passes true for the same call.
                    cartViewModel.onPaymentInstrumentSelected(instrument, false)
                }
            }
            requestCode == 901 -> when {
                resultCode == Activity.RESULT_OK -> {
                    intentData?.let {
                        val instrument = cartViewModel.cartActions.parseInstrument(it)
                        cartViewModel.onPaymentInstrumentSelected(instrument, false)
                    }
                }
                // Unlike 900, a cancel here refreshes the cart.
                resultCode == Activity.RESULT_CANCELED -> cartViewModel.refreshCart()
            }
            requestCode == 401 -> when {
                resultCode == Activity.RESULT_OK -> {
                    val deliveryPostBackParams = intentData?.getStringExtra("delivery_postback_params")
                    // Delivery instructions are saved only when the postback string is present;
                    // other result codes do nothing.
                    deliveryPostBackParams?.let { cartViewModel.saveDeliveryInstructions(it, false) }
                }
            }
            requestCode == 902 -> when {
                resultCode == Activity.RESULT_OK -> {
                    val cartRepo = cartViewModel.cartRepo
                    // Eligibility info is read from the intent before the order is made; with no
                    // intent, paymentExtras becomes null.
                    cartRepo.paymentDataProvider.paymentExtras = intentData?.let { cartViewModel.cartActions.getEligibilityInfo(it) }
                    cartRepo.makeOrder(orderStates = OrderStates.MAKE_ORDER)
                }
                // A cancel from the payments step becomes a make-order error with the cancelled
                // code.
                resultCode == Activity.RESULT_CANCELED -> cartViewModel.cartRepo.postMakeOrderError(OrderCustomErrorCodes.CANCELLED_FROM_PAYMENTS_SDK)
            }
            requestCode == 903 -> when {
                resultCode == Activity.RESULT_OK -> {
                    val repo = cartViewModel.cartRepo
                    // Loading is shown before polling starts; with no stored make-order response,
                    // an error with an empty code is posted instead.
                    repo.loadingLiveData.postValue(true)
                    cartViewModel.cartRepo.makeOrderResponse?.let { repo.startOrderStatusPolling(it) } ?: cartViewModel.cartRepo.postMakeOrderError("")
                }
                resultCode == Activity.RESULT_CANCELED -> cartViewModel.cartRepo.postMakeOrderError(OrderCustomErrorCodes.CANCELLED_FROM_PAYMENTS_SDK)
            }
            requestCode == 905 -> when {
                resultCode == Activity.RESULT_OK -> when {
                    // An OK result with no intent does nothing but the final button rebuild.
                    intentData != null -> {
                        cartViewModel.cartActions.ensureInitialized()
                        // The status extra sets the side effect: success gives Done, retry gives a
                        // retry request carrying the track id and message, and any other value,
                        // missing included, gives Pending.
                        when (val sideEffect = when (intentData.extras?.getString("status")) {
                            "success" -> PaymentSideEffect.Done
                            "retry" -> PaymentSideEffect.RetryRequest(RetryPaymentRequest(intentData.extras?.getString("track_id"), intentData.extras?.getString("message")))
                            else -> PaymentSideEffect.Pending
                        }) {
                            // Done and Pending both follow the same polling path as 903.
                            PaymentSideEffect.Done, PaymentSideEffect.Pending -> {
                                val repo = cartViewModel.cartRepo
                                repo.loadingLiveData.postValue(true)
                                cartViewModel.cartRepo.makeOrderResponse?.let { repo.startOrderStatusPolling(it) } ?: cartViewModel.cartRepo.postMakeOrderError("")
                            }
                            is PaymentSideEffect.RetryRequest -> {
                                val repo = cartViewModel.cartRepo
                                // Loading is turned off for a retry, which runs only when both
                                // payments data and a current instrument exist.
                                repo.loadingLiveData.postValue(false)
                                val retryRequest = sideEffect.paymentRequest
                                val paymentData = cartViewModel.cartRepo.paymentDataProvider.paymentsData
                                val pm = cartViewModel.cartRepo.paymentDataProvider.paymentInstrument
                                if (paymentData != null && pm != null) {
                                    cartViewModel.cartRepo.retryPayment(paymentData, pm, retryRequest)
                                }
                            }
                        }
                    }
                }
                resultCode == Activity.RESULT_CANCELED -> cartViewModel.cartRepo.postMakeOrderError(OrderCustomErrorCodes.CANCELLED_FROM_PAYMENTS_SDK)
            }
            requestCode == 906 -> {
                val repo = cartViewModel.cartRepo
                // Loading is turned off for every 906 result, whatever the result code.
                repo.loadingLiveData.postValue(false)
                when {
                    resultCode == Activity.RESULT_OK -> {
                        intentData?.let {
                            val instrument = cartViewModel.cartActions.parseInstrument(it)
                            cartViewModel.onPaymentInstrumentSelected(instrument, true)
                        }
                    }
                }
            }
            // Code 104 ignores both the result code and the intent.
            requestCode == 104 -> cartViewModel.applyCachedCharges()
        }
        // Runs after every branch, including codes that match none.
        cartViewModel.buildCheckoutButton()
    }
}
