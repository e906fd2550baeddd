/*
 * Renders EditionRvGridData as a row whose item view holds an inner RecyclerView, which
 * GridViewHolder builds from the renderer list and span count. A full bind resets the inner list's
 * snap helper from the data and replaces the inner adapter's items with horizontalListItems. A
 * partial rebind reads GridPayload objects instead. Inserts and removes change the inner adapter
 * and then copy its items back into horizontalListItems, so a later full bind shows the same row.
 * Changes are forwarded as item-change notifications, and scrolls move the inner list only for an
 * in-range position.
 */
package app.edition.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.GridViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.recyclerview.widget.SnapHelper

/**
 * items is the renderer list handed to every GridViewHolder for the inner grid; spanCount, which
 * defaults to 1, is handed over with it.
 */
class GridSnippetDelegate(
    private val items: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val spanCount: Int = 1
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionRvGridData::class.java) {

    private var snapHelper: SnapHelper? = null
    /**
     * These are the payloads rebindView acts on; any other payload type matches no branch of the
     * when and is skipped.
     */
    sealed class GridPayload {
        class ItemInsertPayload(val data: UniversalRvData, val index: Int? = null) : GridPayload()
        class ItemRemovePayload(val position: Int) : GridPayload()
        class ItemChangePayload(val position: Int, val payload: Any? = null) : GridPayload()
        class ItemScrollPayload(val position: Int, val smooth : Boolean = true) : GridPayload()
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val documentData = data as EditionRvGridData
        val type3ViewHolder = holder as GridViewHolder?
        super.bindView(documentData, type3ViewHolder)

        // The existing fling listener is saved before it is cleared, because an attached
        // SnapHelper is that listener and attachToRecyclerView fails if a different listener is
        // already set.
        val previousSnapHelper = (type3ViewHolder?.itemView as? RecyclerView)?.onFlingListener as? SnapHelper
        type3ViewHolder?.itemView?.let {
            (it as? RecyclerView)?.onFlingListener = null
        }

        // With no snap helper in the data, the one this view carried is detached so it does not keep
        // snapping a view it was attached to earlier.
        if (documentData.snapHelperObject != null) {
            snapHelper = documentData.snapHelperObject
            snapHelper?.attachToRecyclerView(type3ViewHolder?.itemView as? RecyclerView)

        } else {
            previousSnapHelper?.attachToRecyclerView(null)
        }

        type3ViewHolder?.let {
            // The holder's own adapter is set again with false, so current child views are kept
            // rather than removed and recycled; a null horizontalListItems then loads an empty
            // list.
            it.recyclerView.swapAdapter(it.adapter, false)
            it.adapter.replaceItems(documentData.horizontalListItems ?: arrayListOf())
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(com.zomato.library.edition.R.layout.list_item_grid_layout, parent, false)
        // Turning off clipChildren lets the inner items draw past the layout's bounds.
        view.let{
            (it as? ViewGroup)?.clipChildren = false
        }
        // Passing null drops any shared pool, so the inner list falls back to a pool of its own.
        view.findViewById<RecyclerView>(com.zomato.library.edition.R.id.rv_grid).setRecycledViewPool(null)
        @Suppress("UNCHECKED_CAST")
        return GridViewHolder(view, items as List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>, spanCount)
    }

    override fun rebindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val documentData = data as EditionRvGridData
        val item3ViewHolder = holder as GridViewHolder?
        super.rebindView(documentData, item3ViewHolder, payloads)

        for (payload in payloads) {
            when (payload) {
                is GridPayload.ItemInsertPayload -> {
                    // A null index appends, so with 3 items the new one lands at position 3. The
                    // adapter's items are then copied back into the data.
                    item3ViewHolder?.let { holder ->
                        holder.adapter.insertItem(payload.data, payload.index ?: holder.adapter.itemCount)
                        holder.adapter.getItems()?.let { items ->
                            documentData.horizontalListItems = ArrayList(items)
                        }

                    }
                }

                is GridPayload.ItemRemovePayload -> {
                    // After the removal, the data list is refreshed from the adapter in the same
                    // way as for inserts.
                    item3ViewHolder?.adapter?.removeItemAt(payload.position)
                    item3ViewHolder?.adapter?.getItems()?.let { items ->
                        documentData.horizontalListItems = ArrayList(items)
                    }

                }

                is GridPayload.ItemChangePayload -> {
                    item3ViewHolder?.adapter?.notifyItemChanged(payload.position, payload.payload)
                }

                is GridPayload.ItemScrollPayload -> {
                    with(documentData.horizontalListItems ?: arrayListOf()) {
                        // The range check uses the data's list, not the adapter's. With 4 items,
                        // positions 0 to 3 scroll, while 4 or -1 do nothing, and a null or empty
                        // list does nothing.
                        if (isNotEmpty() && payload.position in 0 until size) {
                            val recyclerView =
                                item3ViewHolder?.let { item3ViewHolder.itemView?.findViewById<RecyclerView>(com.zomato.library.edition.R.id.rv_grid) }
                            if (payload.smooth) {
                                recyclerView?.smoothScrollToPosition(payload.position)
                            } else {
                                recyclerView?.scrollToPosition(payload.position)
                            }
                        }
                    }
                }
            }
        }
    }
}
