/*
 * Gives a SpacingConfiguration whose four sides are looked up from dimension resource ids each
 * time a getter is read, not once at construction.
 */
package com.application.zomato.bookmarks.views.actionsheets

import app.utils.ResourceHelper
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.application.zomato.R

/**
 * The arguments are resource ids, not pixels, and each side may be null independently of the
 * others.
 */
class BottomSheetBookmarkCollectionCuratorGetSpacingConfigurationClosure(private val spacingLeft: Int?, private val spacingRight: Int?,
                                  private val spacingTop: Int?, private val spacingBottom: Int?) :
    SpacingConfiguration {

    // Sides without an explicit spacing fall back to the default dimension resource
    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset2(spacingLeft ?: R.dimen.dimen_0)
    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset2(spacingRight ?: R.dimen.dimen_0)

    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset2(spacingTop ?: R.dimen.dimen_0)

    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset2(spacingBottom ?: R.dimen.dimen_0)
}
