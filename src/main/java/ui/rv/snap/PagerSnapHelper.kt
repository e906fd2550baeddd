/*
 * For linear layouts, snaps the start edge of a chosen item to the list's padded start on each
 * axis that can scroll. findSnapView picks either the first visible item or the one after it,
 * depending on how much of the first is still shown. It returns no target once the last item is
 * visible, so scrolling settles freely at the end. calculateDistanceToFinalSnap then measures how
 * far that target's start sits from the padded start.
 */
package ui.rv.snap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class PagerSnapHelper : LinearSnapHelper() {
    /**
     * Created lazily on first use and cached, so each helper stays bound to the layout manager it
     * was first created with.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Only delegates; the annotation records that the superclass throws IllegalStateException when
     * the list already has an OnFlingListener.
     */
    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = IntArray(2)
        // Distance is the target's decorated start minus the start padding. For example, a start
        // at 40 with padding 16 scrolls by 24.
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            horizontalHelper?.let { horizontalHelper ->
                out[0] = horizontalHelper.getDecoratedStart(targetView) - horizontalHelper.startAfterPadding
            }
        } else out[0] = 0
        // An axis the layout cannot scroll gets 0, so the snap moves only along the scrolling
        // axis.
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            verticalHelper?.let {
                out[1] = it.getDecoratedStart(targetView) - it.startAfterPadding
            }
        } else out[1] = 0
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.canScrollHorizontally()) {
                if (horizontalHelper == null) horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                horizontalHelper?.let { orientationHelper -> findCenterView(layoutManager, orientationHelper) }
            } else {
                if (verticalHelper == null) verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                verticalHelper?.let { orientationHelper -> findCenterView(layoutManager, orientationHelper) }
            }
        }
        // Layout managers other than LinearLayoutManager use LinearSnapHelper's centre-based
        // choice.
        return super.findSnapView(layoutManager)
    }

    private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        return if (layoutManager is LinearLayoutManager) {
            val mLinearLayoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
            val firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition()
            val isLastItem = mLinearLayoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1
            // NO_POSITION means no child is visible; once the last item is visible, no snap target
            // is returned.
            if (firstVisibleItem == RecyclerView.NO_POSITION || isLastItem) {
                return null
            }
            val firstChild = layoutManager.findViewByPosition(firstVisibleItem)
            // Snap to the first visible item while at least half of it is still shown, otherwise to the next one
            if (helper.getDecoratedEnd(firstChild) >= helper.getDecoratedMeasurement(firstChild) / 2
                    && helper.getDecoratedEnd(firstChild) > 0) {
                // Example: a 300px item whose end sits at 160 is kept, since 160 >= 150. With its
                // end at 140, the next position is chosen instead.
                firstChild
            } else {
                if (mLinearLayoutManager.findLastVisibleItemPosition() != layoutManager.getItemCount() - 1) {
                    // Takes the adapter position right after the first visible one, which may not
                    // be laid out yet and then gives null.
                    layoutManager.findViewByPosition(firstVisibleItem + 1)
                } else null
            }
        } else super.findSnapView(layoutManager)
    }
}
