/*
 * Pairs a nullable TitleSubtitleButtonData with layout settings as one recycler row item, and uses
 * a new default LayoutConfigData when none is passed.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.models_v14.TitleSubtitleButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class TitleSubtitleButtonRendererData(
    val restaurantGoldDeliveryItemData: TitleSubtitleButtonData?,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData
