/*
 * Lets the span-configured grid layout manager read the rating sheet adapter's item at a position,
 * or null when the sheet has no adapter.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.RiderRatingBottomSheet
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RiderRatingSpanItemProvider(
    val sheet: RiderRatingBottomSheet,
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): UniversalRvData? = sheet.adapter?.getItemOrNull(position)
}
