/*
 * Search bar row with hint text; unless another LayoutConfigData is passed, margins default to the
 * same spacing_between_3dp dimension resource on all four sides.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SearchBarData(
    val hint: String,
    val marginLayoutConfigData: LayoutConfigData = LayoutConfigData(
        marginTop = R.dimen.spacing_between_3dp,
        marginStart = R.dimen.spacing_between_3dp,
        marginEnd = R.dimen.spacing_between_3dp,
        marginBottom = R.dimen.spacing_between_3dp
    )
) : UniversalRvData
