/*
 * Wraps a restaurant's info data as a recycler list item, with a rating-hide flag that defaults to
 * true.
 */
package com.library.zomato.ordering.restaurant.rendererdata

import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RestaurantBasicInfoRendererData(
    var restaurantBasicInfoData: RestaurantInfoData?,
    val shouldHideRating: Boolean = true
) : UniversalRvData
