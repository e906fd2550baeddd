/*
 * Hands the grid layout manager the fragment's adapter item at each position; this also triggers
 * the fragment's lazy adapter if it does not exist yet.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class TvShowDetailTabFragmentSpanLookup(val fragment: TvShowDetailTabFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int) = fragment.adapter.getItemOrNull(position)
}
