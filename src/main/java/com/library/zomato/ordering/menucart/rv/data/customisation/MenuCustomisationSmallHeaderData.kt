/*
 * Pairs a small header row's title with optional customisation helper data, as one list item.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class MenuCustomisationSmallHeaderData(
    val title: String,
    val customizationHelperData: CustomizationHelperData?
) : UniversalRvData
