/*
 * Item decoration that shows or hides a StickyHeadContainer depending on where the next item of
 * one view type lies relative to the first visible position. On each onDraw it registers a
 * StickyAdapterObserver with any new adapter and reads the first visible position from the layout
 * manager. It then scans forward for an item of viewType, and either hides the container or binds
 * it to that position, optionally sliding it up as the next header arrives. reset, called by the
 * observer on data changes, clears the cached position so the next draw recomputes it.
 */
package app.stickyheader

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zomato.ui.android.sticky.StickyHeadContainer

open class StickyHeaderDecoration : RecyclerView.ItemDecoration {
    private val headerContainer: StickyHeadContainer
    private val viewType: Int
    /**
     * When true, onDraw scrolls the container's child by translateY. The condition constructor
     * always sets it to false.
     */
    private var translateHeader: Boolean
    /**
     * Optional check consulted on each draw. When it returns false the header is still marked
     * sticky but made INVISIBLE.
     */
    private val stickyCondition: HeaderVisibilityCheck?
    private var firstVisiblePosition = 0
    /**
     * Adapter position of the item the header shows. It is NO_POSITION after reset or an adapter
     * change, and it keeps its old value when a scan finds no match.
     */
    private var stickyPosition = 0
    /**
     * Filled with each span's first visible position for staggered layouts.
     */
    private var spanTops: IntArray? = null
    /**
     * Last adapter seen, compared by identity, so a new observer is registered each time the
     * RecyclerView's adapter instance changes.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * When false, onDraw hides the header whatever the positions are.
     */
    private var active = true

    /**
     * The header sticks whenever the position test passes, and translateHeader decides whether it
     * slides.
     */
    constructor(
        headerContainer: StickyHeadContainer,
        viewType: Int,
        translateHeader: Boolean
    ) {
        stickyCondition = null
        this.headerContainer = headerContainer
        this.viewType = viewType
        this.translateHeader = translateHeader
    }

    /**
     * Visibility is gated by stickyCondition, and this form never translates the header.
     */
    constructor(
        headerContainer: StickyHeadContainer,
        viewType: Int,
        stickyCondition: HeaderVisibilityCheck?
    ) {
        this.translateHeader = false
        this.headerContainer = headerContainer
        this.viewType = viewType
        this.stickyCondition = stickyCondition
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(c, parent, state)
        // A new adapter instance clears stickyPosition and gets its own observer, so its data
        // changes trigger reset.
        if (parent.adapter != null) {
            if (adapter !== parent.adapter) {
                adapter = parent.adapter
                stickyPosition = NO_POSITION
                adapter!!.registerAdapterDataObserver(StickyAdapterObserver(this, parent))
            }
        }
        // Without an adapter there is nothing to stick, so drawing stops here.
        if (adapter == null) {
            return
        }
        val firstViewPos: Int
        val layoutManager = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so both branches use
        // findFirstVisibleItemPosition.
        if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager
            firstViewPos = gridLayoutManager.findFirstVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager
            firstViewPos = linearLayoutManager.findFirstVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val staggeredLayoutManager = layoutManager
            // For staggered grids the largest per-span first visible position is used. For
            // example, spans reporting 4 and 7 give 7, and an empty span's NO_POSITION never wins
            // over a real position.
            spanTops = IntArray(staggeredLayoutManager.spanCount)
            staggeredLayoutManager.findFirstVisibleItemPositions(spanTops)
            var maxPosition = Int.MIN_VALUE
            for (position in spanTops ?: intArrayOf()) {
                maxPosition = maxOf(position, maxPosition)
            }
            firstViewPos = maxPosition
        } else {
            // Other layout managers scan from the start of the list.
            firstViewPos = 0
        }
        firstVisiblePosition = firstViewPos
        // Find the first item of the sticky view type at or after the first visible position
        val itemCount = adapter?.itemCount ?: 0
        // Moves forward from firstViewPos until an item of viewType is found. For example, a first
        // visible position of 3 with the type at 5 gives 5. Running past itemCount, or starting
        // negative such as NO_POSITION on an empty list, gives NO_POSITION.
        var nextStickyPosition = firstViewPos
        while (true) {
            if (nextStickyPosition < itemCount) {
                if (nextStickyPosition <= (adapter?.itemCount ?: Int.MAX_VALUE) && nextStickyPosition >= 0) {
                    val itemViewType = adapter?.getItemViewType(nextStickyPosition) ?: -1
                    if (viewType == itemViewType) {
                        break
                    }
                    nextStickyPosition++
                    continue
                }
            }
            nextStickyPosition = NO_POSITION
            break
        }
        // A failed scan keeps the previous stickyPosition rather than clearing it.
        if (nextStickyPosition >= 0 && stickyPosition != nextStickyPosition) {
            stickyPosition = nextStickyPosition
        }
        // The header hides when inactive, when no sticky position is known, or when the sticky
        // item is within one of the first visible position. For example, first visible 3 hides for
        // sticky 4 and shows for sticky 5.
        if (!active || firstVisiblePosition + 1 >= stickyPosition || stickyPosition <= NO_POSITION) {
            headerContainer.dataPosition = Int.MIN_VALUE
            headerContainer.visibility = View.INVISIBLE
            headerContainer.setSticky(false)
            return
        }
        // Else, we need to display the sticky header
        var translateY = 0
        // Probes just below the header's height at mid-width to find the child the header
        // overlaps.
        val nextView =
            parent.findChildViewUnder((c.width / 2).toFloat(), headerContainer.childHeight.toFloat() + 0.01f)
        val nextAdapterPosition = if (nextView == null) -1 else parent.getChildAdapterPosition(
            nextView
        )
        val needsTranslate = (nextAdapterPosition != -1
                && viewType == (adapter?.getItemViewType(nextAdapterPosition) ?: -1))
        // If that child is of the sticky type and below the top, the header is pushed up by the
        // overlap. A child top of 30 with a header height of 50 gives translateY -20.
        if (needsTranslate && nextView != null && nextView.top > 0) {
            translateY = nextView.top - headerContainer.childHeight
        }
        var visibility = View.VISIBLE
        if (stickyCondition != null) {
            if (!stickyCondition.canStick()) {
                visibility = View.INVISIBLE
            }
        }
        val listener: StickyHeadContainer.StickyListener? = headerContainer.stickyListener
        // The listener fires only on a real change. Hiding and reset set dataPosition to
        // Int.MIN_VALUE, so the next time the header shows it always fires.
        if (listener != null && headerContainer.dataPosition != stickyPosition) {
            listener.onStickyPositionChanged(stickyPosition)
        }
        headerContainer.dataPosition = stickyPosition
        if (translateHeader) {
            headerContainer.scrollChild(translateY)
        }
        // Visibility follows stickyCondition, but setSticky(true) is applied either way.
        headerContainer.visibility = visibility
        headerContainer.setSticky(true)
    }

    interface HeaderVisibilityCheck {
        fun canStick(): Boolean
    }

    companion object {
        /**
         * Makes the view at the old stickyPosition visible again, then clears dataPosition and
         * stickyPosition so the next onDraw rebinds the header and notifies the listener.
         */
        fun reset(
            decoration: StickyHeaderDecoration,
            recyclerView: RecyclerView
        ) {
            val lm = recyclerView.layoutManager
            val stickyView = lm?.findViewByPosition(decoration.stickyPosition)
            stickyView?.visibility = View.VISIBLE

            decoration.headerContainer.dataPosition = Int.MIN_VALUE
            decoration.stickyPosition = NO_POSITION
        }
    }
}
