/*
 * Describes one bill section for a recycler list: an id, optional item rows, spacing, and the
 * marker interfaces the list code relies on.
 */
package com.zomato.library.nutrition.views.billSection

import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.VideoStateData
import app.ui.snippet.listener.Identifiable

data class NutritionBillSectionData(
    override val id: String?,
    val items: List<NutritionBillSectionItemData>? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var showLoader: Boolean = false,
) : UniversalRvData,
    Identifiable,
    SpacingConfigurationHolder,
    VideoStateData
