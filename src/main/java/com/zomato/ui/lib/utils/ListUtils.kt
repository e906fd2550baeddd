package com.zomato.ui.lib.utils

import app.ui.recycler.decor.LayoutConfigHolder

/**
 * Span helpers for snippet data laid out in a grid, and a null-safe string.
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
}
