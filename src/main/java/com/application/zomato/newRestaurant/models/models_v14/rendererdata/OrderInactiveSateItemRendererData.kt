/*
 * Pairs inactive-order data with layout settings so the pair can sit in a UniversalRvData list.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.InActiveStateOrderData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Both fields have defaults, so an empty instance can be built with no arguments; the order data
 * stays a var so it can be filled in later.
 */
data class OrderInactiveSateItemRendererData(
    var orderInactiveStateItemData: InActiveStateOrderData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData
