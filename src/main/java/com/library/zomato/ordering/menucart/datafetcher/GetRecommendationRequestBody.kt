/*
 * Holds the request data for cart recommendations. The Gson annotations map each field to its
 * snake_case key, but the fetcher turns the two lists into JSON separately.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetRecommendationRequestBody(
    @Expose
    @SerializedName("delivery_mode")
    val deliveryMode: String,
    @Expose
    @SerializedName("res_id")
    val resId: String, @Expose
    @SerializedName("cart_info")
    val cartInfo: List<CartItemForRequest>, @Expose
    @SerializedName("applied_filter_slugs")
    val appliedFilterSlugs: List<String>
)
