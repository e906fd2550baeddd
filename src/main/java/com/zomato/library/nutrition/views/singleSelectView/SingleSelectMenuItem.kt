package com.zomato.library.nutrition.views.singleSelectView

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * One choice of a single-select list: its texts, whether it can be picked and is picked, the menu
 * item it stands for (extraData), and the rows shown beneath it while it is selected.
 */
data class SingleSelectMenuItem(
    val titleData: ZTextData? = null,
    val subTitleData: ZTextData? = null,
    val subTitle2Data: ZTextData? = null,
    val isEnabled: Boolean = true,
    var isSelected: Boolean = false,
    val extraData: Any? = null,
    val curatedItems: List<UniversalRvData>? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData

/**
 * The row that holds a single-select list of choices.
 */
data class SingleSelectMenuData(
    val singleSelectItems: List<SingleSelectMenuItem>
) : UniversalRvData
