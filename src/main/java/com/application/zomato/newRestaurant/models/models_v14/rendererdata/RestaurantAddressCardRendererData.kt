/*
 * Wraps an optional address section item so a single address card can sit in a list of
 * UniversalRvData entries.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddressSectionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RestaurantAddressCardRendererData(
    val restaurantAddressSectionItemData: RestaurantAddressSectionItemData?
) : UniversalRvData
