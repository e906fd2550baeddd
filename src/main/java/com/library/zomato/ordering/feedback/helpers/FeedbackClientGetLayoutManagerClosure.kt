/*
 * Provides a LinearLayoutManager whose smooth scrolls use the nested Scroller, which sets its
 * speed from screen density and brings the target item to the top.
 */
package com.library.zomato.ordering.feedback.helpers

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.LinearSmoothScroller

class FeedbackClientGetLayoutManagerClosure(context: Context, context2: Context?) : LinearLayoutManager(context2) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, i: Int) {
        Scroller(recyclerView, recyclerView?.context).run {
            targetPosition = i
            startSmoothScroll(this)
        }
    }

    class Scroller(recyclerView: RecyclerView?, context: Context?) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Milliseconds per pixel: at 480 dpi this is 90/480 = 0.1875 ms, so 1000 pixels take
            // about 188 ms. Null metrics divide by 1.
            return 90.0f / (displayMetrics?.densityDpi?.toFloat() ?: 1.0f)
        }

        override fun getVerticalSnapPreference(): Int {
            // -1 is SNAP_TO_START, which aligns the target's top with the list's top.
            return -1
        }
    }
}
