/*
 * Applies a cart calculation result once the payment layer reports the default payment selection,
 * copying the instrument, credits and postback data into the cart repository. onPaymentSelected
 * then works out the promo code and tracks a newly applied one. It maps the calculate status code
 * to a repository event: unavailable items, a cleared voucher, a snackbar or an alert dialog. It
 * then either hands the result to updateCartData or resets loading. A foreground flag on the
 * repository gates one round of page-view analytics, which the method clears afterwards, and a
 * failure from the payment layer only resets the cart loading state.
 */
package app.cart.menu

import android.text.TextUtils
import app.analytics.cart.CartDialogTracker
import app.analytics4.AnalyticsHelper
import app.analytics5.ConsumableEvent
import app.analytics5.ZAnalyticEvent
import app.cart.Listener
import app.location.AnalyticsTracker
import app.location.CurrencyFormatter
import app.payment.callback.PaymentListener
import app.payment.model.PaymentSelection
import app.util.getCartAmount
import app.util.getDistance
import app.util.toTrackingString
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DialogActionItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

/**
 * Holds the repository it writes into, the calculate response it applies, and an optional listener
 * that is passed on to updateCartData only when the calculation succeeds.
 */
class CartPaymentInfoListener(
    private val cartRepo: CartRepoImpl,
    private val calculateCart: CalculateCart,
    private val flowListener: Listener?
) : PaymentListener {

    override fun onStart() {

    }

    override fun onFailure(errorMessage: String?) {
        val error = OrderCustomErrorCodes.TEMP_CART_ERROR_PAYMENTS_SDK_DEFAULT
        // The failure posts no error event; it only calls postCartLoading, and errorMessage is not
        // read.
        cartRepo.postCartLoading()
    }

    override fun onPaymentSelected(defaultPaymentInformation: PaymentSelection) {
        // A null instrument keeps whatever instrument was set before, while the credits info and
        // the credit flag below are overwritten every time.
        defaultPaymentInformation.instrument?.let {
            cartRepo.paymentDataProvider.setPaymentInstrument(it)
        }
        cartRepo.zomatoCreditDataProvider.creditsInfo = defaultPaymentInformation.creditsInfo
        cartRepo.paymentDataProvider.useCredits = defaultPaymentInformation.useCredits

        // Records when this calculation was applied, in epoch milliseconds.
        cartRepo.lastCalculateTimestamp = System.currentTimeMillis()
        val postbacks = calculateCart.postbackParams
        cartRepo.sharedCartModel.cartPostBackParams = postbacks
        val calculateStatusCode = calculateCart.code
        val calculateErrorMessage = calculateCart.message
        val calculateApiStatus = calculateCart.status
        val order = calculateCart.order
        // When offerData exists it alone decides the code, with no fallback to promoCodeData: the
        // first V2ImageTextSnippetDataType15 item with a non-empty code wins, otherwise the result
        // is empty. Example: items [other snippet, type15 with code "", type15 with code X] give
        // X, and no offerData with no promoCodeData gives "".
        val promoCodeIncluded = if (calculateCart.offerData != null) {
            val tempPromo = calculateCart.offerData?.items?.find {
                it is V2ImageTextSnippetDataType15 && !it.code.isNullOrEmpty()
            } as? V2ImageTextSnippetDataType15
            tempPromo?.code ?: ""
        } else {
            calculateCart.promoCodeData?.code ?: ""
        }
        cartRepo.apply {
            // Promo tracking fires only for a non-empty code that differs from the stored one:
            // stored A with new B tracks B, stored B with new B tracks nothing, and a new empty
            // code tracks nothing.
            if (cartVoucherDataProvider.appliedCode != promoCodeIncluded && !TextUtils.isEmpty(
                    promoCodeIncluded
                )
            ) {
                // The state and title arguments repeat the same offerData-first lookup used for
                // promoCodeIncluded, each falling back to an empty string.
                CartDialogTracker.trackEvent(
                    "O2CartPromoApplied",
                    resId.toString(),
                    getCartAmount().toString(),
                    promoCodeIncluded,
                    if (calculateCart.offerData != null) cartVoucherDataProvider.voucherValue.toString() else "",
                    paymentDataProvider.selectedPaymentType,
                    if (calculateCart.offerData != null) calculateCart.offerData?.items?.find { item -> item is V2ImageTextSnippetDataType15 && !item.code.isNullOrEmpty() }?.state
                        ?: "" else calculateCart.promoCodeData?.state
                        ?: "",
                    cartVoucherDataProvider.voucherInfo.toTrackingString(),
                    if (calculateCart.offerData != null) calculateCart.offerData?.items?.find { item -> item is V2ImageTextSnippetDataType15 && !item.code.isNullOrEmpty() }?.subtitleData?.text
                        ?: "" else calculateCart.promoCodeData?.title?.text ?: "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    isPickupFlow
                )
                // The applied flag is true only when the chosen source's state is exactly
                // "applied"; the calculate error message is sent with it.
                sendPromoAppliedEvent(
                    if (calculateCart.offerData != null) calculateCart.offerData?.items?.find { item -> item is V2ImageTextSnippetDataType15 && !item.code.isNullOrEmpty() }?.state == "applied"
                    else calculateCart.promoCodeData.state.equals("applied"),
                    calculateErrorMessage
                )
            }
            // Stored after the check above so the next calculation compares against this one; an
            // empty result clears the stored code.
            cartVoucherDataProvider.appliedCode = promoCodeIncluded
        }

        if (!TextUtils.isEmpty(promoCodeIncluded) && TextUtils.isEmpty(cartRepo.cartVoucherDataProvider.appliedCode)) {
            val appliedCouponProperties = HashMap<String, Any?>()
            appliedCouponProperties["code"] = promoCodeIncluded
            val eventBuilder = ZAnalyticEvent.builder()
            eventBuilder.eventName = "fb_mobile_spent_credits"
            eventBuilder.eventData = appliedCouponProperties
            eventBuilder.firebaseEnabled = true
            AnalyticsHelper.addDeviceInfo(eventBuilder.build())
        }
        when {
            calculateStatusCode == 8 && !TextUtils.isEmpty(
                calculateErrorMessage
            ) -> {
                // Code 8 posts the message with no item list, while code 3 below includes
                // itemsNotAvailable.
                cartRepo.nonAvailableItems.postValue(
                    Triple(
                        null,
                        calculateStatusCode,
                        calculateErrorMessage
                    )
                )
            }
            (calculateStatusCode == 3 && !TextUtils.isEmpty(
                    calculateErrorMessage
                )) -> {
                cartRepo.nonAvailableItems.postValue(
                    Triple(
                        calculateCart.itemsNotAvailable,
                        calculateStatusCode,
                        calculateErrorMessage
                    )
                )
            }
            calculateStatusCode == 4 && !TextUtils.isEmpty(
                calculateErrorMessage
            ) -> {
                // Code 4 clears the applied code and, when the user had entered one, records a
                // failed promo result with a value of 0.0 and a failed apply event for that
                // entered code.
                cartRepo.cartVoucherDataProvider.appliedCode = ""
                if (!TextUtils.isEmpty(cartRepo.cartVoucherDataProvider.enteredCode)) {
                    (cartRepo.cartVoucherDataProvider.enteredCode)?.let {
                        AnalyticsTracker.trackPromoResult(
                            it, cartRepo.cartVoucherDataProvider.voucherInfo,
                            false, calculateErrorMessage, 0.0
                        )
                    }
                    AnalyticsTracker.trackPromoApplied(
                        cartRepo.resId,
                        cartRepo.cartVoucherDataProvider.enteredCode,
                        false
                    )
                }
            }
            (calculateStatusCode == 5 && !TextUtils.isEmpty(
                    calculateErrorMessage
            )) -> {
                // Code 5 only clears the applied code, with no tracking.
                cartRepo.cartVoucherDataProvider.appliedCode = ""
            }
            calculateStatusCode == 12 && !TextUtils.isEmpty(
                calculateErrorMessage
            ) -> {
                // Code 12 surfaces the message as a snackbar event.
                cartRepo.snackbarEvent.postValue(ConsumableEvent(calculateErrorMessage))
            }
            calculateStatusCode == 14 || calculateStatusCode == 15 ||
                    calculateStatusCode == 16 -> {
                // Codes 14 to 16 need no message; the dialog is built from calculateCart.popup,
                // which is read without null checks, so these codes rely on a popup being present.
                // The final argument is true only when isBlocking is present and false; true or
                // null give false.
                val calculateCartPopup =
                    AlertActionData(
                        calculateCart.popup.title?.text,
                        calculateCart.popup.message?.text,
                        calculateCart.popup.image?.url,
                        DialogActionItem(
                            calculateCart.popup.positiveAction?.clickAction?.actionType,
                            null,
                            calculateCart.popup.positiveAction?.text,
                            calculateCart.popup.positiveAction?.clickAction
                        ),
                        DialogActionItem(
                            calculateCart.popup.negativeAction?.clickAction?.actionType,
                            null,
                            calculateCart.popup.negativeAction?.text,
                            calculateCart.popup.negativeAction?.clickAction
                        ),
                        calculateCart.popup.neutralAction,
                        calculateCart.popup.isBlocking?.let { isBlocking: Boolean ->
                            if (isBlocking) return@let false
                            else return@let true
                        } == true
                    )
                val alertData = Pair(
                    calculateErrorMessage,
                    calculateCartPopup
                )
                // Observers receive the error message, which may be null or empty here, together
                // with the dialog data.
                cartRepo.alertEvent.postValue(ConsumableEvent(alertData))
            }
        }
        // Success needs the status to be "success" in any letter case, plus an order whose total
        // and subtotal2 lists each have a non-null first element; only then is the cart data
        // updated and the flow listener passed on.
        if ("success".equals(calculateApiStatus, ignoreCase = true) && order != null && order.total != null && order.total.size > 0 && order.total[0] != null && order.subtotal2 != null && order.subtotal2.size > 0 && order.subtotal2[0] != null) {
            cartRepo.updateCartData(calculateCart, flowListener)
        } else if (calculateStatusCode != 3 && calculateStatusCode != 8) {
            val error = OrderCustomErrorCodes.TEMP_CART_ERROR_CALCULATE_API_CODE
            // Codes 3 and 8 are left out, so the unavailable-items event posted above is not
            // followed by a loading reset; every other failed calculation resets loading.
            cartRepo.postCartLoading()
        }
        // Page-view tracking runs only while isForeground is set, and the flag is cleared at the
        // end, so later calculations skip this block until something sets it true again.
        if (cartRepo.isForeground) {
            // Any exception from building or sending the page-view event is logged, so the pro
            // events and the flag reset below still run.
            try {
                AnalyticsTracker.trackCartPageViewed(
                    cartRepo.restaurant?.costPerPerson,
                    cartRepo.restaurant?.cuisines ?: "",
                    cartRepo.restaurant?.averageDeliveryTimeDisplay,
                    cartRepo.grandTotalDisplayCost,
                    cartRepo.isForeground.toString(),
                    cartRepo.minOrderValue.toString(),
                    cartRepo.getCartAmount().toString(),
                    cartRepo.selectedLocation.userAddress?.place?.placeType,
                    cartRepo.initModel.source,
                    "",
                    cartRepo.cartVoucherDataProvider.appliedCode, cartRepo.restaurant?.name,
                    cartRepo.resId.toString(),
                    cartRepo.isRestaurantDelivering.toString(),
                    cartRepo.restaurant?.userRating?.aggregateRating,
                    cartRepo.initModel.source,
                    cartRepo.getDistance().toString(),
                    cartRepo.billSummaryItem?.total_cost?.toString(),
                    CurrencyFormatter.getCurrencyCode(),
                    "",
                    cartRepo.restaurant?.thumbimage,
                    cartRepo.isFlowSingleServe
                )
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
            val orderSdk: OrderSDK = OrderSDK.getInstance()
            // Pro membership events are logged only when the order SDK reports ready, and the
            // event is chosen by whether proOfferData is present.
            if (orderSdk.isReady) {
                if (cartRepo.proOfferData != null) {
                    AnalyticsTracker.logEvent("ProMemberO2CartPro")
                } else {
                    AnalyticsTracker.logEvent("ProMemberO2CartNonPro")
                }
            }
            cartRepo.isForeground = false
        }
    }
}
