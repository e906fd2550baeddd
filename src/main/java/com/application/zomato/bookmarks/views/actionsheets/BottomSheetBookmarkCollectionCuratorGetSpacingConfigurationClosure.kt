package com.application.zomato.bookmarks.views.actionsheets

import app.utils.ResourceHelper
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Each side's spacing is an optional dimension resource id, not a pixel value; it is resolved to
 * pixels only when the value is requested.
 */
class BottomSheetBookmarkCollectionCuratorGetSpacingConfigurationClosure(private val spacingLeft: Int?, private val spacingRight: Int?,
                                  private val spacingTop: Int?, private val spacingBottom: Int?) :
    SpacingConfiguration {

    // Sides without an explicit spacing fall back to the default dimension resource
    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset2(spacingLeft ?: 2131165505)
    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset2(spacingRight ?: 2131165505)

    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset2(spacingTop ?: 2131165505)

    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset2(spacingBottom ?: 2131165505)
}
