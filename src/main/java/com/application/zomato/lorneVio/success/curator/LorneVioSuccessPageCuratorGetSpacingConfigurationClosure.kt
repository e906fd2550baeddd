/*
 * Supplies the four edge spacings of a list item as pixel offsets. Each optional constructor value
 * is a dimension resource id, resolved through ResourceHelper on every property read rather than
 * once at construction.
 */
package com.application.zomato.lorneVio.success.curator

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class LorneVioSuccessPageCuratorGetSpacingConfigurationClosure(
    private val spacingLeft: Int?,
    private val spacingRight: Int?,
    private val spacingTop: Int?,
    private val spacingBottom: Int?
) : SpacingConfiguration {

    override val bottomSpacing: Int get() {
        // A null id falls back to R.dimen.dimen_16, so a configuration built with all nulls yields
        // the same offset on all four sides.
        return ResourceHelper.getDimensionPixelOffset(spacingBottom ?: R.dimen.dimen_16)
    }

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(spacingLeft ?: R.dimen.dimen_16)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(spacingRight ?: R.dimen.dimen_16)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(spacingTop ?: R.dimen.dimen_16)
    }
}
