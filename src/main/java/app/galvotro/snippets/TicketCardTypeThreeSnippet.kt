/*
 * Binds ticket-card type-three data: an icon, a date line, a time line and an optional action
 * button. createViewHolder hands the renderer's listener to each holder. A button click goes
 * through TicketCardTypeThreeClickListener, which reads that listener from the holder and passes
 * back the data bound at that moment.
 */
package app.galvotro.snippets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType3
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.zimageloader.ZImageLoader

class TicketCardTypeThreeSnippet(val listener: TicketCardTypeThreeListener?) :
    BaseScaleRenderer<ZLTicketCardDataType3, TicketCardTypeThreeSnippet.TicketCardTypeThreeHolder>(ZLTicketCardDataType3::class.java) {
    override fun createViewHolder(parent: ViewGroup): TicketCardTypeThreeHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_ticket_card_type_three, parent, false)
        return TicketCardTypeThreeHolder(view, listener)
    }

    override fun bindView(data: ZLTicketCardDataType3, holder: TicketCardTypeThreeHolder?) {
        super.bindView(data, holder)
        if (holder != null) {
            holder.run {
                ZImageLoader.loadImageSimple(iconView, data.imageData?.url)
                // The scale type changes only when the data supplies one. Otherwise the view keeps
                // its current value, which may be a previous item's.
                val scaleType = data.imageData?.scaleType
                if (scaleType != null) {
                    iconView?.scaleType = scaleType
                }
                dateView?.run {
                    setZTextData(data.title)
                    // An empty filter array removes any input filters, such as a maxLength from
                    // the layout, so the title is not cut by character count.
                    filters = arrayOf()
                    // Without titleMaxLine, the view keeps its current maxLines value.
                    maxLines = data.titleMaxLine ?: maxLines
                }
                timeView?.setZTextData(data.subtitle)
                actionButton?.apply {
                    if (data.buttonData != null) {
                        visibility = View.VISIBLE
                        bindData(data.buttonData)
                        // A new listener on each bind captures this item's data, so a recycled
                        // button reports the current ticket.
                        setOnClickListener(TicketCardTypeThreeClickListener(this, holder, data))
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    interface TicketCardTypeThreeListener {
        fun onTicketActionClick(data: ZLTicketCardDataType3?)
    }

    class TicketCardTypeThreeHolder(val view: View, val listener: TicketCardTypeThreeListener?) :
        RecyclerView.ViewHolder(view) {
        val iconView: AppCompatImageView? = view.findViewById(R.id.img_left_icon)
        val timeView: ZTextView? = view.findViewById(R.id.tv_time)
        val dateView: ZTextView? = view.findViewById(R.id.tv_date)
        val actionButton: ZButton? = view.findViewById(R.id.btn_ticket_action)
    }
}
