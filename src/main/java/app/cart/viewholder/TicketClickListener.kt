/*
 * Forwards a click on a ticket row to the holder's listener, passing the row's data and the
 * position given when this listener was created.
 */
package app.cart.viewholder

import android.view.View
import com.zomato.ui.android.recyclerViews.universalRV.models.TicketItemRvData

class TicketClickListener(private val holder: TicketItemViewHolder, private val data: TicketItemRvData, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener.onItemClicked(data, position)
    }
}
