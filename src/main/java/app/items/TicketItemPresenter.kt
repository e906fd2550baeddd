/*
 * Shows ticket rows from TicketItemRvData. createViewHolder builds a TicketItemViewHolder that
 * carries the presenter's listener. bindView fills the title and subtitle, and sets the date,
 * guest and button texts, each paired with one icon string from resources. It then installs a
 * TicketClickListener on the whole row.
 */
package app.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.viewholder.TicketClickListener
import app.cart.viewholder.TicketItemViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.recyclerViews.universalRV.models.TicketItemRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Presenter class for Ticket Item
 */
class TicketItemPresenter(val listener: TicketItemViewHolder.TicketItemListener)
    : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(TicketItemRvData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // The cast assumes the data is TicketItemRvData, the class given to the base renderer; any
        // other type throws ClassCastException.
        val element = data as TicketItemRvData
        val holder1 = holder as TicketItemViewHolder?
        super.bindView(element, holder1)

        holder1?.run {
            // The position is read once at bind time and handed to the click listener, so a click
            // reports the position as it stood at this bind.
            val position = adapterPosition

            with(itemView) {
                findViewById<NitroTextView>(R.id.ticket_title).text = element.titleText
                findViewById<NitroTextView>(R.id.ticket_subtitle).text = element.subtitleText
                findViewById<NitroIconFontTextView>(R.id.ticket_date).setIconText(
                    "$ ${element.dateText}", arrayOf(ResourceHelper.getString(R.string.icon_calendar)), null, null)
                findViewById<NitroIconFontTextView>(R.id.ticket_entry).setIconText(
                    "$ ${element.guestText}", arrayOf(ResourceHelper.getString(R.string.iconfont_account_cart)), null, null)
                findViewById<NitroIconFontTextView>(R.id.ticket_button).setIconText(
                    "$ ${element.buttonText}", arrayOf(ResourceHelper.getString(R.string.iconfont_qr_code)), null, null)

                // Setting a new listener replaces one left by an earlier bind of this reused view,
                // which keeps the click tied to the current element and position.
                setOnClickListener(TicketClickListener(this@run, element, position))
            }
        }
    }

    /**
     * Every holder receives the same listener instance that this presenter holds.
     */
    override fun createViewHolder(parent: ViewGroup) = TicketItemViewHolder(parent, listener)

}
