/*
 * Wraps a FunctionBookingData as a UniversalRvData list item; the property is a var, so the
 * wrapped value can be swapped after creation.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.FunctionBookingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FunctionBookingItemRendereData(var restaurantBasicInfoData: FunctionBookingData) : UniversalRvData
