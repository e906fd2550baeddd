/*
 * Describes a section footer as a list entry that also implements BackgroundColorItem, so its
 * background colour can be read or set through that interface.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import app.ui.recycler.decor.BackgroundColorItem
import com.library.zomato.ordering.restaurant.data.RestaurantSectionFooter
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Unlike the header, sectionType may be null here. Each instance gets its own default
 * LayoutConfigData.
 */
class RestaurantSectionFooterRendererData(val sectionType: String?, val restaurantSectionFooterData: RestaurantSectionFooter?, override var bgColor: ColorData? = null, val layoutConfigData: LayoutConfigData = LayoutConfigData()) : UniversalRvData, BackgroundColorItem {

    companion object {
        /**
         * Built once in the companion, so every user shares this same IconData instance.
         */
        val DEFAULT_SUFFIX_ICON = IconData("e875", color = ColorData("red", "400", null, null))
    }
}
