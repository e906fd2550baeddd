/*
 * Row data for the dish filter and search bar: a veg-only flag, the filter items to offer,
 * optional colours and a search icon flag that can change.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FilterSearchColorConfig
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class DishFilterSearchData(
    val pureVeg: Boolean,
    val availableFilters: List<FilterObject.FilterItem>,
    val colorConfig: FilterSearchColorConfig? = null,
    var searchIconVisibility: Boolean = true,
) : UniversalRvData
