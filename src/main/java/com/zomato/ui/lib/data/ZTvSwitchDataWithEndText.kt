/*
 * Recycler row for a tab switch whose tabs and color config are fixed once built, while
 * selectedPosition stays mutable.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.lib.data.config.SwitchColorConfig
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ZTvSwitchDataWithEndText(
    var selectedPosition: Int,
    val tabs: List<TabRendererData>? = null,
    val switchColorConfig: SwitchColorConfig? = null
) : UniversalRvData
