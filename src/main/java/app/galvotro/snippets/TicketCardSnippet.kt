/*
 * Renders ZLTicketCardDataType1 items with one TicketCardView per view holder, built with the
 * click listener given to the snippet.
 */
package app.galvotro.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.galvotro.ticket.view.TicketCardView
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType1

class TicketCardSnippet(val listener : TicketCardView.OnTicketClickListener) : CardWidthRenderer<ZLTicketCardDataType1>(ZLTicketCardDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZLTicketCardDataType1> {
        val card = TicketCardView(parent.context, listener)
        // The card view fills both DelegatingViewHolder arguments, and no bindView is overridden
        // here.
        return DelegatingViewHolder(card, card)
    }
}
