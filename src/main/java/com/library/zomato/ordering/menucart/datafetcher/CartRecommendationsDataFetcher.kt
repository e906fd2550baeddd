/*
 * Fetches cart item recommendations for a restaurant through the order API and wraps the result in
 * a NetworkResource. The cart info and filter slugs are turned into JSON strings before the call.
 * A null response and any thrown exception both end up as the same default error, so callers
 * cannot tell them apart.
 */
package com.library.zomato.ordering.menucart.datafetcher

import app.cart.OrderApi
import app.network.ResponseParser
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CartRecommendationsDataFetcher(
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseDataFetcher<GetRecommendationRequestBody, CartRecommendationsResponse>() {

    override suspend fun getData(requestBody: GetRecommendationRequestBody): NetworkResource<CartRecommendationsResponse> {
        // The network call runs on the injected dispatcher, which is Dispatchers.IO unless another
        // one is passed to the constructor.
        return withContext(coroutineDispatcher) {
            try {
                val response = apiService.recommendCartItems(
                    resId = requestBody.resId,
                    deliveryMode = requestBody.deliveryMode,
                    cartInfo = ResponseParser.toJson(requestBody.cartInfo),
                    filterSlugs = ResponseParser.toJson(requestBody.appliedFilterSlugs),
                )

                response?.let {
                    // Success
                    NetworkResource.success(
                        it
                    )
                } ?: run {
                    NetworkResource.error(
                        OrderCustomErrorCodes.DEFAULT_ERROR
                    )
                }
            } catch (e: Exception) {
                NetworkResource.error(
                    OrderCustomErrorCodes.DEFAULT_ERROR
                )
            }
        }
    }

    companion object {
        /**
         * The service is created lazily on first use and shared by every fetcher instance through
         * the companion object.
         */
        internal val apiService: OrderApi by lazy {
            RetrofitHelper.createService(OrderApi::class.java) as OrderApi
        }
    }
}
