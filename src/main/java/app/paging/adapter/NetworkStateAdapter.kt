/*
 * Paged adapter that adds one footer row after the paged items to show the current load state.
 * updateLoadState records the state, maps it onto overlay fields, and tells the RecyclerView
 * whether the footer was inserted, removed or changed. Binding and view-type lookup send the
 * footer position to the overlay data, while every other position reads the paged item. Subclasses
 * only build the view holders.
 */
package app.paging.adapter

import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.list.item.Typed
import app.ui.listing.DiffableItem
import app.ui.listing.ItemDiffCallback
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.overlay.NitroOverlayData
import ui.rv.snap.BaseViewHolder

abstract class NetworkStateAdapter<ITEM_TYPE : DiffableItem> :
    PagedListAdapter<ITEM_TYPE?, ViewHolder>(ItemDiffCallback<ITEM_TYPE>() as DiffUtil.ItemCallback<ITEM_TYPE?>) {

    /**
     * A null state or LOADED means no footer; any other state adds one.
     */
    var loadState: LoadState? = null

    val overlayData: NitroOverlayData = NitroOverlayData()

    /**
     * Read once at construction, so later changes to overlayData.type do not update this value.
     */
    val footerViewType: Int = overlayData.type

    fun hasFooter(): Boolean = loadState != null && loadState != LoadState.LOADED

    /**
     * The footer is always the last row. With 20 items and a footer, itemCount is 21 and the
     * footer sits at position 20.
     */
    fun isFooterPosition(position: Int): Boolean = hasFooter() && position == itemCount - 1

    @CallSuper
    open fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        val diffableItem: DiffableItem? =
            when {
                isFooterPosition(position) -> {
                    overlayData
                }
                else -> {
                    // A position outside the current list binds null instead of throwing.
                    try {
                        getItem(position)
                    } catch (ignored: IndexOutOfBoundsException) {
                        null
                    }
                }
            }
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<DiffableItem, *>).bind(diffableItem)
    }

    override fun getItemCount(): Int = super.getItemCount() + (if (hasFooter()) 1 else 0)

    /**
     * Non-footer items must be Typed and supply their own view type; 0 is used when the item is
     * missing or out of range.
     */
    override fun getItemViewType(position: Int): Int = when {
        isFooterPosition(position) -> footerViewType
        else -> {
            val item: Typed? = try {
                getItem(position) as Typed?
            } catch (ignored: IndexOutOfBoundsException) {
                null
            }
            item?.let {
                try {
                    it.type
                } catch (ignored: IndexOutOfBoundsException) {
                    0
                }
            } ?: 0
        }
    }

    fun updateLoadState(newNetworkState: LoadState) {
        // With no list or an empty one, the call is ignored and loadState keeps its old value, so
        // an empty list never shows a footer.
        if (currentList == null || currentList?.size == 0)
            return
        val previousNetworkState = loadState
        val hadFooterBeforeNetworkStateChange = hasFooter()
        this.loadState = newNetworkState
        // Each state sets the overlay fields that the footer binds from.
        when (newNetworkState) {
            LoadState.LOADED -> {
                overlayData.overlayType = 0
            }
            LoadState.LOADING -> {
                overlayData.overlayType = 2
            }
            LoadState.FAILED -> {
                overlayData.overlayType = 1
                overlayData.ncvType = 1
            }
            LoadState.INTERNET_NOT_AVBL -> {
                overlayData.overlayType = 1
                overlayData.ncvType = 0
            }
            LoadState.PARTIAL_LOAD -> {
                overlayData.overlayType = 1
                overlayData.ncvType = 2
            }
            else -> {}
        }
        val hasFooterAfterNetworkStateChange = hasFooter()
        if (hadFooterBeforeNetworkStateChange != hasFooterAfterNetworkStateChange) {
            // With 20 items, removing the footer leaves itemCount at 20, which is the old footer
            // index. Inserting makes itemCount 21, so the new row is at 20.
            if (hadFooterBeforeNetworkStateChange) notifyItemRemoved(itemCount)
            else notifyItemInserted(itemCount - 1)
        } else if (hasFooterAfterNetworkStateChange && previousNetworkState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    @CallSuper
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every holder must be a BaseViewHolder; otherwise the cast fails.
        onBindViewHolder(holder as BaseViewHolder<*, *>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        createItemViewHolder(parent, viewType)

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *>
}
