/*
 * Places an order by sending a string map to OrderApi.makeOrder on a background dispatcher and
 * wraps the reply in a NetworkResource. It succeeds only when the reply holds a
 * makeOnlineOrderResponse; every other outcome becomes DEFAULT_ERROR.
 */
package com.library.zomato.ordering.menucart.datafetcher

import app.cart.OrderApi
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.UUID

class MakeOrderDataFetcher(
        private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) :
    BaseDataFetcher<MakeOrderRequestBody, MakeOnlineOrderResponse>() {

    companion object {
        /**
         * The service is built on first use and shared by every instance.
         */
        private val apiService by lazy {
            RetrofitHelper.createService(OrderApi::class.java) as OrderApi
        }

    }

    override suspend fun getData(body: MakeOrderRequestBody): NetworkResource<MakeOnlineOrderResponse> =
        withContext(coroutineDispatcher) {
            return@withContext try {
                // A new UUID is made on each call, so resending the same body sends a different
                // value.
                val container = apiService.makeOrder(
                    payload = body.map,
                    randomUuid = UUID.randomUUID().toString()
                )
                val result = container?.makeOnlineOrderResponse

                if (result != null) {
                    NetworkResource.success(result)
                } else {
                    NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
                }
            } catch (e: Exception) {
                // A thrown failure gets the same DEFAULT_ERROR as a null reply, so callers cannot
                // tell the two apart.
                NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
            }

        }

}
