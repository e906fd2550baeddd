/*
 * Carries the data for one feedback rating snippet in a recycler list: a title, an icon, rate
 * items with their position, and the expansion, visibility, spacing and layout state required by
 * the holder interfaces it implements. The four edge spacings are computed on every read by
 * passing the whole object to um.
 */
package com.library.zomato.ordering.feedback.snippets.data

import app.ui.snippet.layout.LayoutConfigProvider
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.data.JourneyConfig
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

/**
 * extraData is the only parameter without a default, so every caller must supply it; the var
 * fields can change after construction and still count in equals and hashCode.
 */
data class FeedbackItemRateSnippetData(
    val title: ZTextData? = null,
    override val leftConfigIcon: IconData? = null,
    override val journeyConfig: JourneyConfig? = null,
    val rateItems: List<FeedbackRateItem>? = null,
    val rateItemsPosition: String? = null,
    override var isExpanded: Boolean = false,
    override var isExpandable: Boolean = false,
    val extraData: Any,

    override var isVisible: Boolean = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var autoExpanded: Boolean = false,
    val clickAction: ActionItemData? = null,
    val isMultiSelect: Boolean = false
) : UniversalRvData, SpacingConfigurationHolder, VisibilityHolder, JourneyConfigHolder,
    LayoutConfigProvider {
    /**
     * These getters have no backing field, so they stay out of the generated equals, hashCode and
     * copy.
     */
    override val leftSpacing: Int get() = um.y1(this)

    override val rightSpacing: Int get() = um.I1(this)

    override val bottomSpacing: Int get() = um.f1(this)

    override val topSpacing: Int get() = um.P1(this)

}
