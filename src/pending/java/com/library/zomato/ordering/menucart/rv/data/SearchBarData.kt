package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Each margin defaults to the same 3dp spacing on all four sides; passing a LayoutConfigData
 * replaces all four at once.
 */
class SearchBarData(
    val hint: String,
    val marginLayoutConfigData: LayoutConfigData = LayoutConfigData(
        topSpacingResId = R.dimen.spacing_between_3dp,
        leftSpacingResId = R.dimen.spacing_between_3dp,
        rightSpacingResId = R.dimen.spacing_between_3dp,
        bottomSpacingResId = R.dimen.spacing_between_3dp
    )
) : UniversalRvData
