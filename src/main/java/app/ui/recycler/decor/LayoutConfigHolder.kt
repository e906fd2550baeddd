package app.ui.recycler.decor

import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig

/**
 * Supplies an optional span config and a span value per view type.
 */
interface LayoutConfigHolder {
    var spanLayoutConfig: SpanLayoutConfig?
    fun getItemSpan(itemViewType: Int): Int
}
