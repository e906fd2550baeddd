/*
 * Displays ticket-card type-four data. createViewHolder inflates the layout, and the holder finds
 * its child views once. bindView then writes the title, subtitle, right title and right subtitle
 * into them after the base class's bind. A null holder leaves the views untouched, and each text
 * call is skipped when its view is missing from the layout.
 */
package app.galvotro.snippets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType4
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setZTextData

class TicketCardTypeFourSnippet :
    BaseScaleRenderer<ZLTicketCardDataType4, TicketCardTypeFourSnippet.TicketCardTypeFourHolder>(ZLTicketCardDataType4::class.java) {
    /**
     * Inflating with attachToRoot false leaves attaching the view to its parent to RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup): TicketCardTypeFourHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_ticket_card_type_four, parent, false)
        return TicketCardTypeFourHolder(view)
    }

    override fun bindView(data: ZLTicketCardDataType4, holder: TicketCardTypeFourHolder?) {
        super.bindView(data, holder)
        if (holder != null) {
            holder.run {
                titleView?.setZTextData(data.title)
                subtitleView?.setZTextData(data.subtitle)
                rightTitleView?.setZTextData(data.rightTitle)
                rightSubtitleView?.setZTextData(data.rightSubtitle)
            }
        }
    }

    class TicketCardTypeFourHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val iconView: AppCompatImageView? = view.findViewById(R.id.img_left_icon)
        val rightTitleView: ZTextView? = view.findViewById(R.id.tv_right_title)
        val rightSubtitleView: ZTextView? = view.findViewById(R.id.tv_right_subtitle)
        val titleView: ZTextView? = view.findViewById(R.id.tv_title)
        val subtitleView: ZTextView? = view.findViewById(R.id.tv_subtitle)
    }
}
