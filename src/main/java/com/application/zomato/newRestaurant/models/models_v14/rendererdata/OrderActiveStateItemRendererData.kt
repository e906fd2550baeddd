/*
 * Pairs active-order data with layout settings so the pair can sit in a UniversalRvData list.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * As a data class, equality and copy cover both fields; activeStateData may be null, and each
 * instance gets its own default LayoutConfigData.
 */
data class OrderActiveStateItemRendererData(
    val activeStateData: ActiveStateOrderData?,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData
