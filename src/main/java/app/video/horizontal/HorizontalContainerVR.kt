/*
 * Renders a row that holds a horizontally scrolling child list inside an outer RecyclerView. Each
 * HorizontalContainerViewHolder owns its own adapter. bindView loads the full child list into it,
 * and rebindView applies Payload2 insert or remove messages to that adapter and copies the result
 * back into the HorizontalContainerData. recyclerViewHolder empties the adapter when the row is
 * recycled, so the data object, not the adapter, keeps the list between binds.
 */
package app.video.horizontal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.horizontalContainerVR.HorizontalContainerData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HorizontalContainerVR(
    private val list: List<*>
) : BaseScaleRenderer<HorizontalContainerData, HorizontalContainerViewHolder>(HorizontalContainerData::class.java) {

    /**
     * Partial-update messages sent as RecyclerView payloads, so rebindView can change one child
     * without resetting the whole inner list.
     */
    abstract class Payload2 {
        class ItemInsertPayload(
            val data: UniversalRvData,
            val position: Int? = null
        ) : Payload2()

        class ItemRemovePayload(
            val position: Int
        ) : Payload2()
    }

    override fun bindView(item: HorizontalContainerData, holder: HorizontalContainerViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // A fresh horizontal, non-reversed LinearLayoutManager is set on every bind.
            itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(com.zomato.ui.lib.R.id.rv).layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
            // Passing false keeps the inner RecyclerView's current child views for reuse instead
            // of removing and recycling them.
            itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(com.zomato.ui.lib.R.id.rv).swapAdapter(adapter, false)
            // A null horizontalListItems shows an empty row.
            adapter.replaceItems(item.horizontalListItems ?: ArrayList())
        }
    }

    override fun createViewHolder(parent: ViewGroup): HorizontalContainerViewHolder {
        return HorizontalContainerViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_container, parent, false),
            list
        )
    }

    override fun rebindView(
        item: HorizontalContainerData,
        holder: HorizontalContainerViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        for (payload in payloads) {
            // Payloads of any other type match no branch and are ignored.
            when (payload) {
                is Payload2.ItemInsertPayload -> {
                    holder?.apply {
                        // With no position the child is appended: with 3 items, getItemCount gives
                        // 3, so it lands at index 3.
                        adapter.insertItem(
                            payload.data,
                            payload.position ?: adapter.getItemCount()
                        )
                        // Copying the adapter's items back into the data means a later full
                        // bindView, which calls replaceItems, shows the same list; with a null
                        // holder the payload is skipped and the data stays unchanged.
                        item.horizontalListItems = ArrayList(adapter.getItems())
                    }
                }

                is Payload2.ItemRemovePayload -> {
                    holder?.apply {
                        adapter.removeItemAt(payload.position)
                        item.horizontalListItems = ArrayList(adapter.getItems())
                    }
                }
            }
        }
    }

    override fun recyclerViewHolder(holder: HorizontalContainerViewHolder?) {
        super.recyclerViewHolder(holder)
        // Clears the child items so a recycled holder stays empty until the next bindView refills
        // it.
        holder?.adapter?.clear()
    }

}
