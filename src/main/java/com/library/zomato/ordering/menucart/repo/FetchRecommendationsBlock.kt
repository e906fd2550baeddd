/*
 * Builds a recommendation request from the cart items and applied filter slugs and fetches it. A
 * successful response then goes to handleRecommendationResponse, and any other status sets
 * recommendationsResult to an error.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartItemForRequest
import com.library.zomato.ordering.menucart.datafetcher.GetRecommendationRequestBody
import com.zomato.commons.network.Resource

/**
 * 1. Start network call for fetching recommendations
 * 2. Update recommendationsResult accordingly.
 */
suspend fun CartRepoImpl.fetchRecommendationsBlock(items: List<Any>?, appliedSlugs: List<String>?) {
    // The cast is unchecked because element types are erased, so a wrong element type fails only
    // where it is read. Null items or slugs are sent as empty lists.
    @Suppress("UNCHECKED_CAST")
    val body = GetRecommendationRequestBody(
        deliveryMode = if (sharedCartModel.isPickupFlow) "pickup" else "delivery",
        resId = resId.toString(),
        cartInfo = items.orEmpty() as List<CartItemForRequest>,
        appliedFilterSlugs = appliedSlugs.orEmpty()
    )

    val recommendationResponse =
        cartDataFetchers.recommendationFetcher.getData(body)

    executeOnMain {
        when (recommendationResponse.status) {
            NetworkResource.Status.SUCCESS -> {
                executeOnMain { handleRecommendationResponse(recommendationResponse) }
            }

            else -> {
                // Any status other than SUCCESS publishes an error.
                recommendationsResult.value = Resource.error()
            }
        }
    }
}
