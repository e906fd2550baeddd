/*
 * Binds an accordion row and routes its two click targets to an optional listener. Neither handler
 * keeps the item: each one looks up the row's current data from the parent RecyclerView's adapter
 * at click time. A row tap is forwarded only when the item is collapsible.
 */
package app.restaurant.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.AccordionType2Binding
import app.snippet.actions.Marker
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class AccordionViewHolder(
        val binding: AccordionType2Binding,
        val listener: AccordionActionsListener?) : RecyclerView.ViewHolder(binding.root), Marker {

    companion object {
        fun getAccordionData(holder: AccordionViewHolder): AccordionType2Data? {
            val recyclerView = holder.itemView.parent as? RecyclerView
            val adapter = recyclerView?.adapter as? UniversalAdapter
            val items = adapter?.getItems()
            // Returns null in four cases: the view is detached, the adapter is not a
            // UniversalAdapter, the item is of another type, or the position is out of range, as
            // with NO_POSITION (-1) during a pending layout.
            return (if (adapter != null && items != null) items.getOrNull(holder.adapterPosition) else null) as? AccordionType2Data
        }
    }

    init {
        itemView.setOnClickListener {
            getAccordionData(this)?.let {

                if (it.isCollapsible)

                    listener?.onAccordionItemToggled(adapterPosition, it)
            }
        }

        binding.button.setOnClickListener {
            getAccordionData(this)?.let { it1 ->
                it1.bottomButton?.clickAction?.let {
                    listener?.onActionClicked(it)
                }
            }
        }
    }
}
