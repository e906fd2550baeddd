package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Padding defaults to 18dp-style dimens top and bottom and page-side spacing at the sides; it is a
 * var so callers may replace it after construction.
 */
class MenuBrandingData(
    val text: String,
    val image: String,
    var paddingLayoutConfigData: LayoutConfigData =
        LayoutConfigData(
            paddingBottomResId = R.dimen.dimen_18,
            paddingTopResId = R.dimen.dimen_18,
            paddingStartResId = R.dimen.sushi_spacing_page_side,
            paddingEndResId = R.dimen.sushi_spacing_page_side
        )
) : UniversalRvData
