/*
 * Carries optional rating reset data as a list entry. Being a data class, its equality and copy
 * follow that one field. It also implements Serializable.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.RestaurantRatingResetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class RestaurantRatingRendererData(var restaurantRatingResetData: RestaurantRatingResetData? = null) :
    UniversalRvData, Serializable
