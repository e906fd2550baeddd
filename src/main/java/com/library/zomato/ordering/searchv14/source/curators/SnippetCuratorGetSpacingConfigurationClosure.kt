/*
 * Holds four dimension resource ids and resolves each to a pixel offset through ResourceHelper
 * every time that side's spacing is read. Nothing is cached, so each read gives the value for the
 * resources current at that moment, and a bad id only fails when read.
 */
package com.library.zomato.ordering.searchv14.source.curators

import app.utils.ResourceHelper
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class SnippetCuratorGetSpacingConfigurationClosure(private val spacingLeft: Int,
                                  private val spacingRight: Int,
                                  private val spacingTop: Int,
                                  private val spacingBottom: Int) : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(spacingLeft)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(spacingRight)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(spacingTop)

    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(spacingBottom)
}
