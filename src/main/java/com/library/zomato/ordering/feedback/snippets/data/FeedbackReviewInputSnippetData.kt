/*
 * Describes a free-text review input snippet for a recycler list. It bundles the heading,
 * placeholder, entered text and editing limits with the visibility, expansion, spacing, journey
 * and layout state that its interfaces expose.
 */
package com.library.zomato.ordering.feedback.snippets.data

import app.ui.snippet.layout.LayoutConfigProvider
import com.library.zomato.ordering.feedback.data.JourneyConfig
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Only placeHolderText has no default, so callers must supply it. A new instance starts hidden,
 * collapsed and not expandable, with etFontSize 14, minCharLimit 50, no submit button and a fresh
 * LayoutConfigData. text, isVisible, isExpanded and isExpandable are var, so they can be updated
 * in place.
 */
data class FeedbackReviewInputSnippetData(
    val heading: ZTextData? = null,
    val placeHolderText: String?,
    override var isVisible: Boolean = false,
    override val journeyConfig: JourneyConfig? = null,
    val extraData: Any? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var text: String? = null,
    val minCharLimit: Int = 50,
    val maxCharLength: Int = Int.MIN_VALUE,
    override var isExpanded: Boolean = false,
    override var isExpandable: Boolean = false,
    override val leftConfigIcon: IconData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val etFontSize: Int = 14,
    val submitButtonVisible: Boolean = false
) : UniversalRvData,
    VisibilityHolder,
    SpacingConfigurationHolder,
    JourneyConfigHolder,
    LayoutConfigProvider
