/*
 * Holds the settings for a separator row in a recycler list and reports a fixed item type id for
 * it. These settings are the top and bottom padding switches, margin, height, background drawable
 * and optional spacing.
 */
package com.library.tonguestun.faworderingsdk.viewrender.seperator

import android.graphics.drawable.Drawable
import app.snippet.twotext.MarginData
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

/**
 * Only topPaddingEnabled, bottomPaddingEnabled and visiblity are var, so they can be changed after
 * construction.
 */
class ViewSeperatorData(
    var topPaddingEnabled: Boolean = true,
    var bottomPaddingEnabled: Boolean = true,
    var visiblity: Int = 0,
    val marginData: MarginData? = null,
    val separatorHeight: Int? = null,
    val separatorBackground: Drawable? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : RecyclerViewItemTypes, SpacingConfigurationHolder {

    // Recycler view item type id of the separator
    override fun getType(): Int =
        43707

    /**
     * The companion is empty, but it gives the class a Companion receiver that extension functions
     * can target.
     */
    companion object
}
