/*
 * Holds an ItemDataHolder in a mutable field, so it can travel as a list entry and be swapped
 * later.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import app.fooddelivery.helpitems.ItemDataHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RestaurantDetailsRvData(var restaurantDetailsDataObject: ItemDataHolder) : UniversalRvData
