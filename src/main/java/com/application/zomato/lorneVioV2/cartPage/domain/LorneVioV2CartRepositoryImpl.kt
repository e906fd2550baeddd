/*
 * Builds query maps for a cart page and its checkout state and hands them to CartRemoteSource. The
 * postback and config strings from each cart page response are carried into the next cart page
 * request. Every request also gets initModel's parameters and the device's location permission
 * flag, and a separate fire-and-forget call submits first-visit dialog state.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import com.application.zomato.lorneVioV2.cartPage.data.LorneVioV2InitModel
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartPageData
import com.zomato.commons.logging.ZCrashLogger

import app.location.core.LocationController
import app.cart.coroutines.CartPageLoader
import app.cart.coroutines.CartRemoteSource
import app.lornevio.cart.models.LorneVioV2PaymentConfirmationResponse

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LorneVioV2CartRepositoryImpl(private val initModel: LorneVioV2InitModel?, private val fetcher: CartRemoteSource) :
    CartPageLoader {

    /**
     * This is null until the first loadCartPage succeeds. getPageTag returns it.
     */
    private var postBackParams: String? = null
    /**
     * Has the same lifecycle as postBackParams and is sent back as current_config on the next
     * loadCartPage.
     */
    private var currentConfig: String? = null

    override fun getInitModel(): Map<String, String>? {
        return initModel?.queryMap
    }

    override fun getPageTag(): String? {
        return postBackParams
    }

    override fun getResId(): Int {
        // A missing or non-numeric res_id, such as "12a", yields 0.
        return initModel?.queryMap?.get("res_id")?.toIntOrNull() ?: 0
    }

    override fun sendFirstTimeVisitDialogState(map: HashMap<String, String>) {
        // Callers do not await this launch and are not told of failure; the handler is registered
        // under the CoroutineExceptionHandler key, so uncaught exceptions go to the crash logger.
        GlobalScope.launch(Dispatchers.IO + CrashLoggingExceptionHandler(CoroutineExceptionHandler)) {
            fetcher.submitOrderAction(map)
        }
    }

    override suspend fun loadCartPage(map: Map<String, String>): LorneVioV2CartPageData {
        val params = hashMapOf<String, String>()
        params.putAll(map)

        // Later puts overwrite earlier ones: with map {res_id=5} and queryMap {res_id=7}, res_id=7
        // is sent, and the fixed keys below override both.
        initModel?.let {
            params.putAll(initModel.queryMap)
        }

        postBackParams?.let {
            params["postback_params"] = it
        }

        currentConfig?.let {
            params["current_config"] = it
        }

        params["location_permission_given"] = isLocationPermissionGiven().toString()

        val cartPageData = fetcher.fetchCartPage(params)
        // Reached only if the fetch returns; each response replaces both stored values, so a fetch
        // that throws leaves them unchanged.
        postBackParams = cartPageData.postBackParams
        currentConfig = cartPageData.currentConfig
        return cartPageData
    }

    override suspend fun loadCartStatus(): LorneVioV2PaymentConfirmationResponse {
        // Unlike loadCartPage, this sends no caller map and no postback or config values.
        val params = hashMapOf<String, String>()
        initModel?.queryMap?.let {
            params.putAll(it)
        }

        params["location_permission_given"] = isLocationPermissionGiven().toString()
        return fetcher.fetchCheckoutState(params)
    }

    class CrashLoggingExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) =
            ZCrashLogger.logException(exception)
    }

    /**
     * Yields 1 only when location is enabled and fine permission is granted; it is sent as "1" or
     * "0".
     */
    private fun isLocationPermissionGiven(): Int {
        return when {
            LocationController.isLocationEnabled() && LocationController.hasFineLocationPermission() -> 1
            else -> 0
        }
    }
}
