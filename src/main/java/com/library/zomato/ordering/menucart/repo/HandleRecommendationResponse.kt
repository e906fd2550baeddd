/*
 * Publishes fetched recommendations: success with the cast data when present, otherwise an error.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.zomato.commons.network.Resource

fun CartRepoImpl.handleRecommendationResponse(recommendation: NetworkResource<*>) {
    // A non-null payload of another type throws ClassCastException here.
    val recommendationResponse = recommendation.data as CartRecommendationsResponse?

    if (recommendationResponse != null) {
        recommendationsResult.value = Resource.success(data = recommendationResponse)
    } else {
        recommendationsResult.value = Resource.error()
    }
}
