/*
 * Binds ticket-card type-five data to an inflated layout. createViewHolder inflates the layout and
 * the holder caches its child views, then bindView copies five text fields into them after the
 * base class's bind and colours the refund frame. The frame colour is set on every bind, either
 * from the data or from the default resource, so a recycled holder never keeps a previous item's
 * colour.
 */
package app.galvotro.snippets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType5
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextData

class TicketCardTypeFiveSnippet :
    BaseScaleRenderer<ZLTicketCardDataType5, TicketCardTypeFiveSnippet.TicketCardTypeFiveHolder>(
        ZLTicketCardDataType5::class.java
    ) {

    override fun bindView(data: ZLTicketCardDataType5, holder: TicketCardTypeFiveHolder?) {
        super.bindView(data, holder)
        // With a null holder nothing beyond the base bind happens.
        if (holder != null) {
            holder.run {
                titleView?.setZTextData(data.title)
                subtitleView?.setZTextData(data.subtitle)
                bottomRightSubtitleView.setZTextData(data.bottomRightSubtitle)
                rightTitleView.setZTextData(data.rightTitle)
                rightSubtitleView.setZTextData(data.rightSubtitle)
                val context = view.context
                // The frame uses the default colour when backgroundColor does not resolve to a colour.
                context.getColorFromData(data.backgroundColor)?.let {
                    refundFrame?.setBackgroundColor(it)
                } ?: run {
                    refundFrame?.setBackgroundColor(ContextCompat.getColor(view.context, R.color.sushi_cider_050))
                }
            }
        }
    }

    /**
     * Inflating with attachToRoot false leaves adding the view to its parent to RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup): TicketCardTypeFiveHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_ticket_card_type_five, parent, false)
        return TicketCardTypeFiveHolder(view)
    }

    /**
     * Child views are looked up once per holder, and any of them is null when the inflated layout
     * lacks its id. In that case the frame colouring skips that view.
     */
    class TicketCardTypeFiveHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleView: ZTextView? = view.findViewById(R.id.tv_title)
        val subtitleView: ZTextView? = view.findViewById(R.id.tv_subtitle)
        val bottomRightSubtitleView: ZTextView? = view.findViewById(R.id.tv_bottom_right_subtitle)
        val rightTitleView: ZTextView? = view.findViewById(R.id.tv_right_title)
        val rightSubtitleView: ZTextView? = view.findViewById(R.id.tv_right_subtitle)
        val refundFrame: FrameLayout? = view.findViewById(R.id.frame_refund)
    }
}
