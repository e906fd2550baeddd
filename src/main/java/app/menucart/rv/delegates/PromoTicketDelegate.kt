/*
 * Supplies a PromoTicketView for each PromoTicketViewData through CardWidthRenderer, passing
 * rowCount, which defaults to 1, as viewWidth. The view acts as both item view and delegate of its
 * DelegatingViewHolder, and every view shares this delegate's interaction.
 */
package app.menucart.rv.delegates

import android.view.ViewGroup
import app.menu.herorail.PromoTicketView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.data.PromoTicketViewData

class PromoTicketDelegate(
    val interaction: PromoTicketView.Interaction,
    rowCount: Int = 1
) : CardWidthRenderer<PromoTicketViewData>(
    PromoTicketViewData::class.java,
    viewWidth = rowCount
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<PromoTicketViewData> {
        val ticketView = PromoTicketView(parent.context, interaction = interaction)
        return DelegatingViewHolder(ticketView, ticketView)
    }
}
