/*
 * Wraps a FoodDeliveryItemData so it can be placed in a list made of UniversalRvData items.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import app.fooddelivery.helpitems.FoodDeliveryItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FoodDeliveryItemRendererData(val foodDeliveryItemData: FoodDeliveryItemData) : UniversalRvData
