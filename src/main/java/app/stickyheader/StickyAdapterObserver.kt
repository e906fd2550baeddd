/*
 * StickyHeaderDecoration.onDraw registers this observer each time it sees a new adapter. Any data
 * change, of every kind, calls reset, which makes the old sticky item's view visible again, clears
 * the container's dataPosition and sets stickyPosition to NO_POSITION, so the next onDraw works
 * out the header again.
 */
package app.stickyheader

import androidx.recyclerview.widget.RecyclerView

class StickyAdapterObserver(
    private val decoration: StickyHeaderDecoration,
    private val recyclerView: RecyclerView,
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        StickyHeaderDecoration.reset(decoration, recyclerView)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        StickyHeaderDecoration.reset(decoration, recyclerView)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        StickyHeaderDecoration.reset(decoration, recyclerView)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        StickyHeaderDecoration.reset(decoration, recyclerView)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        StickyHeaderDecoration.reset(decoration, recyclerView)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        StickyHeaderDecoration.reset(decoration, recyclerView)
    }
}
