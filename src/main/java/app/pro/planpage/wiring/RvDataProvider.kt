/*
 * Lets the grid layout manager read the adapter item at a position, giving null when the adapter
 * or the item is missing.
 */
package app.pro.planpage.wiring

import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class RvDataProvider(private val fragment: ProPlanPageFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? =
        fragment.adapter?.getItemOrNull(position)
}
