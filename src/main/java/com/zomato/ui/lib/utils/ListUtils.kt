package com.zomato.ui.lib.utils

import app.ui.recycler.decor.LayoutConfigHolder
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

/**
 * Span and spacing helpers for snippet data laid out in a list or grid, and a null-safe string.
 */
object ListUtils {

    /**
     * The spans an item takes in a row of spanCount spans: its span config's section count says
     * how many items share a row, so each takes spanCount / sectionCount (4 items in 12 spans take
     * 3 each). Without a span config, or with no positive section count, the item takes the row.
     */
    @JvmStatic
    fun getItemSpan(
        holder: LayoutConfigHolder,
        spanCount: Int,
    ): Int {
        val sections = holder.spanLayoutConfig?.layoutSectionCount ?: return spanCount
        if (sections <= 0) return spanCount
        return (spanCount / sections).coerceAtLeast(1)
    }

    /**
     * The text as a string, "" for null.
     */
    @JvmStatic
    fun safeString(text: CharSequence?): String = text?.toString() ?: ""

    /**
     * The holder's spacing on each side, from its spacing configuration; 0 without one.
     */
    @JvmStatic
    fun resolveLeftSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.leftSpacing ?: 0

    @JvmStatic
    fun resolveRightSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.rightSpacing ?: 0

    @JvmStatic
    fun resolveTopSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.topSpacing ?: 0

    @JvmStatic
    fun resolveBottomSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.bottomSpacing ?: 0
}
