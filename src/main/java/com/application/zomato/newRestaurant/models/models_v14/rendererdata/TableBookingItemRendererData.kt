/*
 * Wraps optional table booking data with a mode flag and layout settings as one list entry.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * isActiveMode is true unless passed. Equality and copy cover all three fields.
 */
data class TableBookingItemRendererData(
    val tableBookingItemData: TableBookingItemData?,
    val isActiveMode: Boolean = true,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData
