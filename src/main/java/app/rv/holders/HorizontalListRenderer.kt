/*
 * Renders a horizontal rail. Each row holds a nested RecyclerView whose layout manager, snap
 * helper, view pool, spacing decoration and items are set from a HorizontalRvData on every full
 * bind. rebindView applies typed payloads (add, remove, change, scroll) to the nested adapter
 * already in place and copies the adapter's list back into the data after adds and removes. The
 * fields recyclerView, snapHelper and lastSnapPosition are shared by all rows and hold the values
 * of whichever row was created or bound last. HorizontalScrollListener reads snapHelper and
 * lastSnapPosition from here to report snap changes.
 */
package app.rv.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.rv.data.HorizontalListContainer
import app.ui.text.item.PostLayoutRunnable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.SushiRecyclerView
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import androidx.recyclerview.widget.SnapHelper

/**
 * The scroll listener is installed only if snapPositionListener is non-null when a holder is
 * created.
 */
class HorizontalListRenderer(
    val holderRenderers: List<*>,
    val impressionListener: RailImpressionListener? = null,
    val snapPositionListener: SnapPositionListener? = null
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(HorizontalRvData::class.java) {
    /**
     * Applied only to lists created after it is set. A non-null data.pool replaces it at bind
     * time.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    var snapHelper: SnapHelper? = null
    /**
     * Reset to NO_POSITION on every bind, so the first valid snap on a rebound row always differs
     * from it and is reported.
     */
    var lastSnapPosition = RecyclerView.NO_POSITION
    var recyclerView: RecyclerView? = null


    override fun bindView(item: UniversalRvData, c1: RecyclerView.ViewHolder?) {
        val data = item as HorizontalRvData
        val holder = c1 as HorizontalListViewHolder?
        super.bindView(data, holder)

        // The flag lives on the data object, so binding the same object again, such as after
        // scrolling back to it, does not report a second impression.
        if (!data.isTracked) {
            impressionListener?.onHorizontalRailImpression(data, c1?.itemView)
            data.isTracked = true
        }

        recyclerView = c1?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)

        // Clearing onFlingListener first matters because attaching a snap helper to a view that
        // already has a fling listener throws. The helper already on this list is the one
        // detached, so another row's helper stays, and the same helper is not attached again.
        val previousHelper = recyclerView?.onFlingListener as? SnapHelper
        if (data.snapHelperObject != null) {
            snapHelper = data.snapHelperObject
            if (previousHelper !== snapHelper) {
                previousHelper?.attachToRecyclerView(null)
                recyclerView?.onFlingListener = null
                snapHelper?.attachToRecyclerView(recyclerView)
            }
        } else {
            // Detaches this list's snap helper so a recycled view does not keep snapping with the
            // last item's helper.
            previousHelper?.attachToRecyclerView(null)
            recyclerView?.onFlingListener = null
        }

        lastSnapPosition = RecyclerView.NO_POSITION

        holder?.apply {
            if (data.shouldUseStaggeredGridLayoutManager) {
                val spanCount = (layoutManager as? StaggeredGridLayoutManager)?.spanCount
                val newSpanCount = data.totalStaggeredGridLayoutManagerSpan

                // A staggered manager is reused only when its span count matches. For example, an
                // existing 2-span manager with data asking for 3 is replaced by a new 3-span one.
                val hasValidExistingLayoutManager = layoutManager is StaggeredGridLayoutManager &&
                        spanCount == newSpanCount
                if (!hasValidExistingLayoutManager) {
                    layoutManager =
                        StaggeredGridLayoutManager(newSpanCount, StaggeredGridLayoutManager.HORIZONTAL)
                }
            } else if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
                // An existing SpanLayoutConfigGridLayoutManager is kept; any other manager,
                // including a staggered one left by an earlier item, is replaced.
                layoutManager = createLayoutManager()
            }

            with(itemView.findViewById<SushiRecyclerView>(R.id.recyclerView) as RecyclerView) {
                data.pool?.let { if (this.recycledViewPool !== it) setRecycledViewPool(it) }
                layoutManager = this@apply.layoutManager
                // Puts the holder's own adapter back on the list; false keeps the views it already
                // shows instead of recycling them.
                swapAdapter(this@apply.adapter, false)
                // A null list clears the rail instead of leaving the previous item's contents on a
                // recycled row.
                this@apply.adapter.replaceItems(
                    data.horizontalListItems ?: ArrayList()
                )

                when {
                    // Removing before adding keeps a single copy of spacingDecoration if the view
                    // already had it. A null shouldAddDecoration matches neither branch and leaves
                    // the decoration as it was.
                    data.shouldAddDecoration == true && data.isDecorationAdded != true -> {
                        removeItemDecoration(spacingDecoration)
                        addItemDecoration(spacingDecoration)
                        data.isDecorationAdded = true
                    }
                    data.shouldAddDecoration == false -> {
                        removeItemDecoration(spacingDecoration)
                        data.isDecorationAdded = false
                    }
                }

                itemView.post(PostLayoutRunnable(this, this@apply, data))
            }
            // Set after the post, so the deferred runnable sees this item's flag when it runs.
            hasSavedState = data.shouldSaveScrollState
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_horizontal_list, parent, false
        ).apply { (this as? ViewGroup)?.clipChildren = false }

        // Overwritten again by every bind, so this points at the last list touched, not at a
        // particular row.
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.setRecycledViewPool(recycledViewPool)
        if (snapPositionListener != null) {
            recyclerView?.addOnScrollListener(HorizontalScrollListener(this))
        }
        return HorizontalListViewHolder(view, holderRenderers)
    }

    override fun rebindView(
        item: UniversalRvData,
        c1: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val data = item as HorizontalRvData
        val holder = c1 as HorizontalListViewHolder?
        super.rebindView(data, holder, payloads)
        // Payloads run in list order, so an add followed by a remove at the same index cancels
        // out.
        payloads.forEach { payload ->
            when (payload) {
                is HorizontalListPayload.ItemAddPayload -> holder?.apply {
                    // A null position appends; with 4 items the new one goes to index 4.
                    val position = payload.position ?: adapter.itemCount
                    adapter.insertItem(payload.data, position)
                    // Copying the adapter's list back lets a later full bind show the current
                    // items instead of the stale list.
                    data.horizontalListItems = ArrayList(adapter.getItems())
                }

                is HorizontalListPayload.ItemRemovePayload -> holder?.apply {
                    adapter.removeItemAt(payload.position)
                    data.horizontalListItems = ArrayList(adapter.getItems())
                }

                is HorizontalListPayload.ItemChangePayload ->
                    holder?.adapter?.notifyItemChanged(payload.position, payload.payload)

                is HorizontalListPayload.ScrollToPayload -> {
                    val itemCount = data.horizontalListItems?.size ?: 0
                    if (!data.horizontalListItems.isNullOrEmpty()) {
                        // An out-of-range position skips only this payload; with 5 items, 5 or -1
                        // is ignored and the remaining payloads still run.
                        if (payload.position < 0 || itemCount <= payload.position) return@forEach
                        holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                            if (payload.smoothScroll) {
                                smoothScrollToPosition(payload.position)
                            } else {
                                scrollToPosition(payload.position)
                            }
                        }
                    }
                }
                is HorizontalListPayload.ScrollByPayload -> {
                    // Scrolls horizontally by the distance in pixels; a negative value scrolls
                    // backward.
                    holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                        ?.smoothScrollBy(payload.scrollDistance, 0)
                }
            }
        }
    }

    /**
     * ItemChangePayload passes its inner payload through to the nested adapter's own partial
     * rebind.
     */
    sealed class HorizontalListPayload {
        class ItemAddPayload(val data: UniversalRvData, val position: Int? = null) :
            HorizontalListPayload()

        class ItemRemovePayload(val position: Int) : HorizontalListPayload()
        class ItemChangePayload(val position: Int, val payload: Any? = null) :
            HorizontalListPayload()

        class ScrollToPayload(val position: Int, val smoothScroll: Boolean = true) :
            HorizontalListPayload()

        class ScrollByPayload(val scrollDistance: Int) : HorizontalListPayload()
    }

    interface RailImpressionListener {
        fun onHorizontalRailImpression(data: HorizontalListContainer, itemView: View?)
    }

    interface SnapPositionListener {
        /**
         * oldPosition is NO_POSITION for the first snap after a bind.
         */
        fun onSnapPositionChanged(oldPosition: Int, newPosition: Int)
    }
}
