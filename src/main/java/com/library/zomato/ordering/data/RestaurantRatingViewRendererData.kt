/*
 * Wraps an optional list of multi-rating entries, with optional layout config, as a single
 * UniversalRvData item for a list.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class RestaurantRatingViewRendererData(val restaurantRatingViewData: List<RestaurantMultiRatingData>?, val layoutConfigData: LayoutConfigData? = null) : UniversalRvData
