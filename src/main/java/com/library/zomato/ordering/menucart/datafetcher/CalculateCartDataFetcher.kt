/*
 * Sends a cart calculation request on the IO dispatcher and wraps the returned cart in a
 * NetworkResource. getData adds optional postback params to the caller's form builder, merges the
 * current location params into the version header map, builds the form and calls newCart. The
 * Retrofit service lives in the companion object, so all instances share it. After the call, the
 * CART_REQUEST traces are stopped, the cart's item lists are populated, and the cart is stamped
 * with the caller's order JSON, trigger timestamp, cart mode and load call type. A null cart or
 * any thrown exception yields DEFAULT_ERROR.
 */
package com.library.zomato.ordering.menucart.datafetcher

import app.config.token.NetworkUtils
import app.perf.TraceManager
import app.payments.common.UpiHeaderProvider
import app.cart.OrderApi
import app.location.core.LocationController
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CalculateCartDataFetcher(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseDataFetcher<CalculateCartRequestBody, CalculateCart>() {

    companion object {
        /**
         * This is created once when the class loads, so every fetcher instance reuses the same
         * OrderApi service.
         */
        private val apiService =
            RetrofitHelper.createService(
                OrderApi::class.java)
    }

    override suspend fun getData(requestBody: CalculateCartRequestBody): NetworkResource<CalculateCart> {

        return withContext(ioDispatcher) {
            try {

                TraceManager.startTrace(
                    "CART_REQUEST")
                JumboPerfTrace.startTrace("CART_REQUEST")

                // set other request parameters in form builder

                val postbackParams = requestBody.postbackParams?.takeIf { it.isNotEmpty() }
                // A null or empty postback string is skipped. The add mutates the caller's
                // builder, so fetching twice with the same request body adds the field twice.
                if (postbackParams != null) {
                    requestBody.formBuilder.add("postback_params", postbackParams)
                }

                val headerMap = NetworkUtils.getVersionMap()
                val locationController = LocationController.instance
                val location = locationController.currentLocation
                // The cast below expects getVersionMap to return a HashMap. Any other type throws
                // ClassCastException, which the catch block turns into DEFAULT_ERROR.
                if (location != null) {
                    (headerMap as HashMap<String, String>).putAll(location.locationParams)
                }

                val formBody = requestBody.formBuilder.build()

                val cartApiService = apiService
                val cartContainer =
                    cartApiService.newCart(headerMap, formBody, UpiHeaderProvider.getHeaders())
                TraceManager.stopTraceWithAttributes(
                    "CART_REQUEST",
                    mapOf("res_id" to "${requestBody.resId}")
                )

                JumboPerfTrace.endPageTrace(
                    "CART_REQUEST",
                    JumboPerfTrace.PageName.CART,
                    JumboPerfTrace.BusinessType.O2,
                    "${requestBody.resId}"
                )

                val jsonContainer = cartContainer?.cart
                if (jsonContainer != null) {
                    TraceManager.startTrace("CART_PARSED")
                    JumboPerfTrace.startTrace("CART_PARSED")
                    jsonContainer.order.populateItemLists()
                    jsonContainer.orderJson = requestBody.orderJson
                    jsonContainer.requestTriggerTimestamp = requestBody.requestTriggerTimestamp
                    jsonContainer.cartMode = requestBody.cartMode
                    jsonContainer.cartPageLoadCallType = requestBody.cartPageLoadCallType

                    NetworkResource.success(jsonContainer)
                } else {
                    NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
            }
        }
    }

}
