/*
 * Row holder for a ticket item: it inflates item_ticket under the parent without attaching it. It
 * exposes its listener publicly so TicketClickListener can call it.
 */
package app.cart.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.TicketItemRvData

class TicketItemViewHolder(parent: ViewGroup, val listener: TicketItemViewHolder.TicketItemListener) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_ticket, parent, false)) {
    interface TicketItemListener {
        fun onItemClicked(data: TicketItemRvData, position: Int)
    }
}
