/*
 * Holds a feedback section item with a title, a subtitle and an expanded flag. Layout, background
 * colour and spacing are exposed through interfaces, so shared list code can style the item.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.layout.LayoutConfigProvider

/**
 * title and subtitle are non-null and required. isExpanded is a required plain property and does
 * not override any interface member.
 */
data class FeedbackPOSectionSnippetData(
        var title: ZTextData,
        var subtitle: ZTextData,
        var isExpanded: Boolean,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        val extraData: Any? = null
) : UniversalRvData, LayoutConfigProvider, BackgroundColorItem, SpacingConfigurationHolder
