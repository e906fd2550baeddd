/*
 * Row model for one menu item inside a customisation group, with a separate colour config for the
 * selected, available and unavailable states.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateColorConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Any of the three colour configs may be null, and maxLines is passed through as given, with no
 * range check here.
 */
data class MenuCustomisationGroupTemplate1Data(
        val zMenuItem: ZMenuItem,
        val selectedColorConfig: BaseTemplateColorConfigData?,
        val availableColorConfig: BaseTemplateColorConfigData?,
        val unavailableColorConfig: BaseTemplateColorConfigData?,
        val groupId: String,
        val groupKind: String?,
        val maxLines: Int
) : UniversalRvData
