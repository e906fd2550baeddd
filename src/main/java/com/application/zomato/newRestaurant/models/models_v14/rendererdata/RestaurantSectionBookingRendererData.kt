/*
 * Wraps an optional section booking item so it can be placed in a list of UniversalRvData entries.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.models_v14.RestaurantSectionBookingItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RestaurantSectionBookingRendererData(val restaurantSectionBookingItem: RestaurantSectionBookingItemData?) : UniversalRvData
