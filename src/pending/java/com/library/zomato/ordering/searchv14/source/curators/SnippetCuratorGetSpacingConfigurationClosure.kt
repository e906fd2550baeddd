package com.library.zomato.ordering.searchv14.source.curators

import app.utils.ResourceHelper
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * The values are dimension resource ids, resolved to pixel offsets on every call rather than once.
 */
class SnippetCuratorGetSpacingConfigurationClosure(private val spacingLeft: Int,
                                  private val spacingRight: Int,
                                  private val spacingTop: Int,
                                  private val spacingBottom: Int) : SpacingConfiguration {
    override fun getLeftSpacing() = ResourceHelper.getDimensionPixelOffset2(spacingLeft)

    override fun getRightSpacing() = ResourceHelper.getDimensionPixelOffset2(spacingRight)

    override fun getTopSpacing() = ResourceHelper.getDimensionPixelOffset2(spacingTop)

    override fun getBottomSpacing() = ResourceHelper.getDimensionPixelOffset2(spacingBottom)
}
