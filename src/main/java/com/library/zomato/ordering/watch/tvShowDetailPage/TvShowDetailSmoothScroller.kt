/*
 * LinearSmoothScroller that fixes how the target item lines up vertically when a scroll ends.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class TvShowDetailSmoothScroller(
    view : RecyclerView?,
    context: Context?
): LinearSmoothScroller(context) {
    /**
     * 1 equals LinearSmoothScroller.SNAP_TO_END, so the target's bottom edge settles on the list's
     * bottom edge.
     */
    override fun getVerticalSnapPreference(): Int {
        return 1
    }
}
