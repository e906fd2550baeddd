/*
 * Linear layout manager whose smooth scrolls to a position run faster, because it swaps in a
 * scroller that spends less time per pixel.
 */
package com.library.zomato.ordering.utils

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class FastScrollLayoutManager(private val context: Context, orientation: Int, reverseLayout: Boolean) :
  LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // Controls the duration of your scroller
        val MILLISECONDS_PER_INCH = 15f
        val linearSmoothScroller = object : LinearSmoothScroller(context) {
            override fun computeScrollVectorForPosition(i: Int): PointF? {
                // Takes the scroll direction from the manager itself, so orientation and reverse
                // layout are honoured.
                return this@FastScrollLayoutManager.computeScrollVectorForPosition(i)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Time per pixel is 15 ms per inch divided by the screen dpi. At 420 dpi that is
                // about 0.036 ms, so 1000 px take about 36 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }

        linearSmoothScroller.targetPosition = position
        this.startSmoothScroll(linearSmoothScroller)
    }
}
