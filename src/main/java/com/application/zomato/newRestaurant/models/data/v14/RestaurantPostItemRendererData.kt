/*
 * Pairs a post item with a layout config for a universal recycler view; unlike the event renderer,
 * its properties carry no Expose annotations.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class RestaurantPostItemRendererData(val restaurantPostItemData:RestaurantPostItemData?,
    val layoutConfigData:LayoutConfigData=LayoutConfigData()):UniversalRvData,
    Serializable
