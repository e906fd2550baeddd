/*
 * Wraps a nullable ResStatusDetailsData as a UniversalRvData list item; as a data class, two
 * wrappers are equal when their wrapped data is equal.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.models_v14.ResStatusDetailsData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ResStatusDetailsRendererData(var restaurantBasicInfoData: ResStatusDetailsData?) : UniversalRvData
