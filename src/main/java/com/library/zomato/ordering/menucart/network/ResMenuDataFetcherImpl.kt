/*
 * Fetches a restaurant's menu master data on the injected dispatcher and wraps the outcome in a
 * NetworkResource. The form body starts from the caller's params, then adds the selected tab id
 * and, only when present, the postback params. Query params combine the version map with current
 * location params. A returned response is stamped with the selected tab and marked success. A null
 * response or any thrown exception yields an error whose data is built from the tab id, so callers
 * still see which tab was requested.
 */
package com.library.zomato.ordering.menucart.network

import app.cache.MasterApi
import app.config.token.NetworkUtils
import app.location.CurrencyFormatter
import app.location.core.LocationController
import app.menucart.data.MasterApiSource
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResMenuDataFetcherImpl(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) :
    MasterApiSource {

    companion object {
        /**
         * Built once when the class loads, and shared by every instance.
         */
        val menuService : MasterApi = RetrofitHelper.createService(MasterApi::class.java)
    }

    override suspend fun fetchMasterData(
        resId: Int,
        selectedTabId: String,
        postBodyParams: Map<String, String>,
        postbackParams: String?
    ): NetworkResource<MasterApiResponseData> = withContext(ioDispatcher) {

        try {
            val requestBody = CurrencyFormatter.getFormBuilder(postBodyParams).apply {
                add("tabId", selectedTabId)
                postbackParams?.let {
                    add("master_postback_params", it)
                }
            }.build()


            val requestParams = NetworkUtils.getVersionMap()
            // With no current location, only the version params go out as query params.
            LocationController.getCurrentLocation()?.let {
                (requestParams as HashMap<String, String>).putAll(it.locationParams)
            }

            menuService.fetchRestaurantOrp(resId, requestParams, requestBody)?.run {
                // Stamping the requested tab onto the response lets consumers match it to the tab
                // that asked for it.
                this.selectedTabId = selectedTabId
                NetworkResource.success(this)
            } ?: NetworkResource.error(data = MasterApiResponseData(selectedTabId))


        } catch (e : Exception) {
            ZCrashLogger.logException(e)
            NetworkResource.error(data = MasterApiResponseData(selectedTabId))
        }
    }

}
