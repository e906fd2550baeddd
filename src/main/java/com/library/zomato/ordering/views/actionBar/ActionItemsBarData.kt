/*
 * Groups action-bar entries with an optional layout config, and can be used as drawer section data
 * or as recycler-view data.
 */
package com.library.zomato.ordering.views.actionBar

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Both properties default to null, so callers must handle an absent list.
 */
data class ActionItemsBarData(
    val actionItemsData : List<ActionBarItemData>? = null,
    val layoutConfigData : LayoutConfigData? = null
) : DrawerSectionData, UniversalRvData
