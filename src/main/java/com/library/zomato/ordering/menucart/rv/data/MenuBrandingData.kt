/*
 * Pairs a text and an image string with padding settings as one UniversalRvData item.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuBrandingData(
    val text: String,
    val image: String,
    var paddingLayoutConfigData: LayoutConfigData =
        LayoutConfigData(
            paddingBottom = R.dimen.dimen_18,
            paddingTop = R.dimen.dimen_18,
            paddingStart = R.dimen.sushi_spacing_page_side,
            paddingEnd = R.dimen.sushi_spacing_page_side
        )
) : UniversalRvData
