/*
 * Recycler item holding rows of universal items for a staggered list, plus background colour,
 * spacing and scroll settings.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem

/**
 * listItems is nested, one inner list per row; repeatItems and scrollOffset default to 0, while
 * the other scroll values may stay null.
 */
data class StaggeredRvDataType1(
        var listItems: List<List<UniversalRvData>>?,
        override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        val repeatItems: Int = 0,
        var scrollSpeedRatio: Float? = null,
        var maxScrollOffset: Int? = null,
        var scrollToPos: Int? = null,
        var scrollOffset: Int = 0
) : UniversalRvData, BackgroundColorItem, SpacingConfigurationHolder {
        /**
         * Declared in the body, so data-class equals, hashCode and copy ignore it; internal limits
         * access to this module.
         */
        internal var isTracked: Boolean = false
}
