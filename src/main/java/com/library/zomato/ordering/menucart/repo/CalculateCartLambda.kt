/*
 * Recalculates the cart as a callable function object. Each call cancels the previous calculation
 * and starts a new background job on cartRepo. That job refreshes the local order, builds the form
 * parameters, posts a loading state and calls the calculate-cart fetcher. On the main thread it
 * then resets the payment provider state, applies the payments data and asks the payment SDK
 * client for the default payment method. The repo fields pendingJob, cartResult and
 * paymentDataProvider, and the voucher provider's removed-voucher flag, are shared state that this
 * class reads and writes.
 */
package com.library.zomato.ordering.menucart.repo

import android.text.TextUtils
import com.google.gson.JsonParseException
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartRequestBody
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import app.cart.Listener
import app.cart.menu.CartPaymentInfoListener
import app.menucart.provider.CartGoldProvider
import app.menucart.provider.VoucherDataProvider
import app.menucart.provider.ZomatoCreditProvider
import app.menu.curation.CartUtils
import app.dialog.SchedulingContextHolder
import app.location.GiftingContextHolder
import app.config.token.NetworkUtils
import app.network.ResponseParser
import app.network.params.ParamsUtils
import app.promo.cart.PromoCartSession
import app.utils.CollectionUtils
import app.utils.Prefs
import java.util.HashMap
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

internal class CalculateCartLambda(
    private val cartRepo: CartRepoImpl,
    private val cartPageLoadCallType: CartPageLoadCallType,
    private val showFullLoader: Boolean,
    private val paymentsData: PaymentsData?,
    private val payLaterHelper: Listener?
) : () -> Unit {

    override fun invoke() {

        // Cancelling first means only the newest calculation can post results; older in-flight
        // jobs are dropped.
        cartRepo.pendingJob?.cancel()

        cartRepo.pendingJob = cartRepo.executeOnBackground(cartRepo.mainExceptionHandler) func@{

            // The local order has to be refreshed with the current dishes, gold plan and subtotal
            // before getCleanedUpOrder, or the request would describe a stale cart.
            cartRepo.localOrderMaintainer.updateDishes(cartRepo.selectedItems)
            cartRepo.localOrderMaintainer.updateGoldMemberShip(cartRepo.goldPlanResult)
            cartRepo.localOrderMaintainer.updateSubTotal2(cartRepo.getTotalAmount())

            val order = cartRepo.localOrderMaintainer.getCleanedUpOrder(cartRepo.isGoldApplied)
            // With no dishes left there is nothing to price, so the load count is reset, the
            // cart-cleared event fires and no request is sent.
            if (CollectionUtils.isNullOrEmpty(order.dishes)) {
                cartRepo.loadCount = 0
                cartRepo.cartClearedEvent.postValue(null)
                return@func
            }
            val deliveryMode = if (cartRepo.sharedCartModel.isPickupFlow) {
                "takeaway"
            } else {
                "delivery"
            }
            val orderJson = CartUtils.toJson(order)
            // Cart postback params are preferred; null or empty ones fall back to the menu
            // postback params.
            val cpp = if (cartRepo.cartPostBackParams?.isNotEmpty() == true) { cartRepo.cartPostBackParams } else { cartRepo.menuPostBackParams }
            val resId = cartRepo.sharedCartModel.resId
            val cartDataProvider = cartRepo.cartDataProvider
            val currentTimeMillis = System.currentTimeMillis()
            val cartMode = cartRepo.cartMode

            val params = HashMap<String, String>()
            // The fetchers' params go in first, so any later assignment with the same key
            // overwrites them.
            cartRepo.cartDataFetchers.putParams(params, cartDataProvider.paymentDataProvider)

            val zomatoCreditProvider = cartDataProvider.zomatoCreditDataProvider as ZomatoCreditProvider
            // Enabled and applied sends apply=1 and removed=0; enabled, not applied but removed by
            // the user sends only removed=1; in every other case neither key is sent.
            if (zomatoCreditProvider.isCreditsEnabled) {
                if (zomatoCreditProvider.isCreditsApplied) {
                    params["apply_zomato_credits"] = "1"
                    params["user_removed_zcredits"] = "0"
                } else if (zomatoCreditProvider.isCreditsRemovedByUser) {
                    params["user_removed_zcredits"] = "1"
                }
            }

            val voucherProvider = cartDataProvider.cartVoucherDataProvider as VoucherDataProvider
            voucherProvider.voucherCode?.takeIf { it.isNotEmpty() }?.let { params["voucher_code"] = it }
            // When both codes are non-empty, the entered promo code wins: voucherCode "A" and
            // promoCodeEntered "B" send voucher_code "B".
            voucherProvider.promoCodeEntered?.takeIf { it.isNotEmpty() }?.let { params["voucher_code"] = it }
            if (voucherProvider.shouldSendRemovedVoucher && voucherProvider.isPromoApplied &&
                !TextUtils.isEmpty(voucherProvider.removedVoucherCode)
            ) {
                params["removed_voucher_code"] = voucherProvider.removedVoucherCode ?: ""
                params["is_voucher_removed"] = "1"
                // The flag is cleared after sending, so the removed voucher is reported in only
                // one calculation and not repeated on later ones.
                voucherProvider.shouldSendRemovedVoucher = false
            }

            params["gold_unlocked"] =
                if ((cartDataProvider.goldDataProvider as CartGoldProvider).isGoldUnlocked) "1" else "0"

            val extraUserResDataProvider = cartDataProvider.extraUserResDataProvider
            // Null provider values become empty strings, so each of these keys is always present
            // in the form.
            params["phone"] = extraUserResDataProvider.userPhone ?: ""
            params["auth_key"] = extraUserResDataProvider.venderAuthkey ?: ""
            params["vendor_id"] = extraUserResDataProvider.vendorID ?: ""
            params["res_id"] = extraUserResDataProvider.restaurantID ?: ""
            params["address_id"] = extraUserResDataProvider.addressID ?: ""
            params["include_payment_info"] = "1"
            params["delivery_instruction"] = InstructionProvider(cartDataProvider).instruction ?: ""

            val appContextualParams = try {
                ResponseParser.gson.toJson(
                    AppContextualParams(
                        SchedulingAppContextualParamsData(SchedulingContextHolder.source),
                        GiftingContextHolder.contextualParams
                    )
                )
            } catch (e: JsonParseException) {
                ZCrashLogger.logException(e)
                null
            }
            // If serialization fails, the key is still sent, with an empty value.
            params["app_contextual_params"] = appContextualParams ?: ""
            // Extra init params can overwrite any key set above, but cart_mode, delivery_mode and
            // order are assigned after this and so always keep the values computed here.
            params.putAll(ParamsUtils.toStringMap(cartDataProvider.menuCartInitModelProvider.extraParams))
            params["cart_mode"] = cartMode.name.toLowerCase()
            params["delivery_mode"] = deliveryMode
            params["order"] = orderJson

            // Impressions are sent only when some exist; a serialization failure is logged and the
            // key is left out instead of aborting the calculation.
            if (OfferDataProviderImpl(cartDataProvider).offerPopupImpressionList.isNotEmpty()) {
                try {
                    ResponseParser.toJson(OfferDataProviderImpl(cartDataProvider).offerPopupImpressionList)
                        ?.let { params["offer_popup_impressions"] = it }
                } catch (throwable: Throwable) {
                    ZCrashLogger.logException(throwable)
                }
            }

            params["payments_sdk_consumer"] = "zomato_pas_android_sdk"
            params["payments_sdk_version"] = 115.toString()

            extraUserResDataProvider.selectedContactId?.let { params["contact_id"] = it }

            // Guests need a name: the provider's userName when it is non-empty, otherwise the
            // stored delivery_alias, which defaults to an empty string.
            if (!NetworkUtils.isUserLoggedIn()) {
                val userName = if (!TextUtils.isEmpty(extraUserResDataProvider.userName)) {
                    extraUserResDataProvider.userName!!
                } else {
                    Prefs.getString("delivery_alias", "")
                }
                params["guest_user_name"] = userName
            }

            val formBuilder = NetworkUtils.getFormBuilder(params)
            val calculateCartBody = CalculateCartRequestBody(
                resId,
                formBuilder,
                orderJson,
                cpp,
                currentTimeMillis,
                cartMode,
                cartPageLoadCallType
            )
            val resource = cartRepo.cartResult
            // A full loader posts loading with null data; otherwise the previous cart data stays
            // attached, so the old cart remains visible while it refreshes.
            resource.postValue(
                Resource.loading(
                    if (showFullLoader) {
                        null
                    } else {
                        resource.value?.data
                    }
                )
            )
            // The fetch runs on the background job, and only the handling of its result is moved
            // to the main thread.
            val response = cartRepo.cartDataFetchers.calculateCartFetcher.getData(calculateCartBody)
            cartRepo.executeOnMain {
                when (response.status) {
                    // LOADING needs no action here, because the loading state was already posted
                    // before the fetch.
                    NetworkResource.Status.LOADING -> { /* Already handled above */
                    }
                    NetworkResource.Status.ERROR -> {
                        val errorCode = OrderCustomErrorCodes.TEMP_CART_ERROR_CALCULATE_API
                        // A failed request puts the cart back into its loading state through the
                        // repo.
                        cartRepo.postCartLoading()
                    }
                    NetworkResource.Status.SUCCESS -> {
                        // Any payment instrument, order id and processing flag left from an
                        // earlier attempt are cleared before the new totals are applied.
                        cartRepo.paymentDataProvider.setPaymentInstrument(null)
                        cartRepo.paymentDataProvider.orderId = null
                        cartRepo.paymentDataProvider.isProcessing = false

                        val data = response.data
                        if (data != null) {
                            val paymentsDataTemp = data.paymentsData
                            if (paymentsDataTemp != null) {
                                // paymentsData passed to the constructor takes precedence over the
                                // response's. The response's copy must still be non-null to reach
                                // this branch: a response without paymentsData goes to the else
                                // branch even when the constructor value is set.
                                val nonNullPaymentsData =
                                    (if (paymentsData != null) paymentsData else paymentsDataTemp)
                                cartRepo.paymentDataProvider.paymentsData = nonNullPaymentsData
                                PromoCartSession.instance?.paymentsData = nonNullPaymentsData

                                // Numeric and flag fields are turned into strings with templates
                                // for the request; the listener gets the repo, the response data
                                // and payLaterHelper. The loading fallback below runs only when
                                // executeOnMain yields null.
                                if (cartRepo.executeOnMain {
                                        cartRepo.paymentSdkClient.fetchDefaultPaymentMethod(
                                            CartPaymentInfoListener(
                                                cartRepo,
                                                data,
                                                payLaterHelper
                                            ),
                                            DefaultPaymentMethodRequest(
                                                "${nonNullPaymentsData.amount}",
                                                "${nonNullPaymentsData.onlinePaymentFlag}",
                                                nonNullPaymentsData.paymentMethodID,
                                                nonNullPaymentsData.paymentMethodType,
                                                nonNullPaymentsData.criteria,
                                                nonNullPaymentsData.phone,
                                                "${nonNullPaymentsData.forceActiveCheck}",
                                                "${nonNullPaymentsData.creditsUsed}",
                                                "${nonNullPaymentsData.cityId}",
                                                nonNullPaymentsData.additionalParams
                                            )
                                        )
                                    } == null) {
                                    val errorCode = OrderCustomErrorCodes.TEMP_CART_ERROR_CALCULATE_API_PAYMENTS_NULL
                                    cartRepo.postCartLoading()
                                }
                            } else {
                                // A successful response without payments data is handled like an
                                // error and returns the cart to loading.
                                val errorCode = OrderCustomErrorCodes.TEMP_CART_ERROR_CALCULATE_API_PAYMENTS_NULL
                                cartRepo.postCartLoading()
                            }
                        } else {
                            // The same loading fallback applies when the response carries no data
                            // at all.
                            val errorCode = OrderCustomErrorCodes.TEMP_CART_ERROR_CALCULATE_API_PAYMENTS_NULL
                            cartRepo.postCartLoading()
                        }
                    }
                }
            }
        }
        // The job is started only after it has been stored in pendingJob, so the next invoke can
        // always find and cancel it.
        cartRepo.pendingJob?.start()
        // This records when the calculation was dispatched, not when its response arrived.
        cartRepo.lastCalculateTimestamp = System.currentTimeMillis()
    }

}
