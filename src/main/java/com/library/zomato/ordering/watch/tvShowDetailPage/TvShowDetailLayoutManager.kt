/*
 * Grid layout manager for the episode tab list whose only change from its base class is
 * programmatic smooth scrolling, which it routes through TvShowDetailSmoothScroller.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class TvShowDetailLayoutManager(
    spanLookup: TvShowDetailTabFragmentSpanLookup,
    context: Context,
    itemLookup: SpanLayoutConfigGridLayoutManager.ItemLookup,
    fragment: TvShowDetailTabFragment
): SpanLayoutConfigGridLayoutManager(
    context,
    itemLookup = itemLookup
) {
    /**
     * Builds a new scroller on each call, aims it at the requested adapter position and starts it;
     * the view and state arguments only supply the scroller's context.
     */
    override fun smoothScrollToPosition(view: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller = TvShowDetailSmoothScroller(view, view?.context)
        linearSmoothScroller.targetPosition = position

        startSmoothScroll(linearSmoothScroller)
    }
}
