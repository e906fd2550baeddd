/*
 * Holds a span layout config, and getItemSpan defaults to ListUtils.getItemSpan with this holder.
 */
package app.ui.recycler.decor

import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.ListUtils

interface LayoutConfigHolder {
    var spanLayoutConfig: SpanLayoutConfig?
    fun getItemSpan(itemViewType: Int): Int = ListUtils.getItemSpan(this, itemViewType)
}
