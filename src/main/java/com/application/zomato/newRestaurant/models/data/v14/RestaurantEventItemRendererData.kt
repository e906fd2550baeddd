/*
 * Wraps an event item as a row for a universal recycler view list, paired with a layout config
 * that defaults to a fresh LayoutConfigData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class RestaurantEventItemRendererData(@Expose
val restaurantEventItemData:RestaurantEventItemData?,@Expose
val layoutConfigData:LayoutConfigData=LayoutConfigData()):UniversalRvData,
    Serializable
