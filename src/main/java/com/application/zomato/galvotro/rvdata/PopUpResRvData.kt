/*
 * List item data that wraps one RestaurantHomeVHData so it can be placed in a UniversalRvData
 * list.
 */
package com.application.zomato.galvotro.rvdata

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class PopUpResRvData(
    val data:RestaurantHomeVHData):UniversalRvData
