/*
 * A fling becomes a target distance in calculateScrollDistance, which runs a decelerating Scroller
 * bounded to half the visible width. The smooth scroller from createScroller then moves the found
 * target's start onto the padded start, with its duration clamped. findSnapView supplies the child
 * nearest that start when a scroll settles. All measurements go through one horizontal
 * OrientationHelper created on first use. The Scroller and Context exist only while the helper is
 * attached to a RecyclerView.
 */
package ui.rv.snap

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LinearSnapHelper] for horizontally scrolling layouts that snaps the child closest to the start of the layout
 * and limits the fling distance to half of the available space.
 */
class SmoothLinearSnapHelper : LinearSnapHelper() {
    /**
     * Set on attach and cleared on detach; createScroller returns null while this is null.
     */
    private var context:Context? = null
    private var scroller: Scroller? = null
    private var orientationHelper: OrientationHelper? = null
    /**
     * Zero means not yet computed. It is computed once from the first layout size and reused even
     * if that size later changes.
     */
    private var flingLimit: Int = 0

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            context = recyclerView.context
            scroller = Scroller(context, DecelerateInterpolator())
        } else {
            scroller = null
            context = null
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (orientationHelper == null) orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        orientationHelper?.let {
            out[0] = it.getDecoratedStart(targetView) - it.startAfterPadding
        }
        return out
    }

    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        val out = IntArray(2)
        // Until an orientation helper exists, a fling yields a distance of 0 on both axes.
        orientationHelper?.let { orientationHelper ->
            if (flingLimit == 0) flingLimit = (orientationHelper.endAfterPadding - orientationHelper.startAfterPadding) / 2
            // The fling starts at the origin with its Y bounds fixed at 0, so finalY is always 0.
            scroller?.fling(0, 0, velocityX, velocityY, -flingLimit, flingLimit, 0, 0)
            out[0] = scroller?.finalX ?:0
            out[1] = scroller?.finalY ?:0
        }
        return out
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // Layout managers without a ScrollVectorProvider fall back to the superclass's snap
        // scroller.
        return if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return createSnapScroller(layoutManager)
        else {
            context?.let {
                return object : LinearSmoothScroller(it) {
                    protected override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
                        val snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView)
                        val dx = snapDistances[0]
                        // The deceleration time in milliseconds is clamped to 1 to 100; for
                        // example, 250 becomes 100.
                        val time = calculateTimeForDeceleration(Math.abs(dx))
                        action.update(dx, snapDistances[1], Math.max(1, Math.min(100, time)), mDecelerateInterpolator)
                    }

                    protected override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // At 480 dpi this gives about 1.04 ms per pixel, so denser screens scroll
                        // each pixel faster.
                        return 500f / displayMetrics.densityDpi
                    }
                }
            }
            // Reached when no context is held, so no smooth scroller is created.
            return null
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (orientationHelper == null) orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        orientationHelper?.let { orientationHelper ->
            var out: View? = null
            val childCount = layoutManager.childCount
            if (childCount == 0) return null
            // Picks the child whose decorated start is nearest the padded start in either
            // direction, and ties keep the earlier child. For example, with starts at -30 and 200
            // and a start of 0, the child at -30 wins.
            var closest = Integer.MAX_VALUE
            val start = orientationHelper.startAfterPadding
            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i)
                val distance = Math.abs(orientationHelper.getDecoratedStart(child) - start)

                if (distance < closest) {
                    closest = distance
                    out = child
                }
            }
            return out
        }
        return null
    }
}
