/*
 * Creates one EnclosedBillsView per new view holder, passing it the adapter's interaction, and
 * wraps it in a DelegatingViewHolder.
 */
package app.dine.checkout.bills

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView.ZDineEnclosedBillsData

/** The list's renderer of an order's enclosed bills card (EnclosedBillsView). */
class EnclosedBillsAdapter(
    val interaction: EnclosedBillsView.EnclosedBillsInteraction? = null
) : CardWidthRenderer<ZDineEnclosedBillsData>(ZDineEnclosedBillsData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDineEnclosedBillsData> {
        val v = EnclosedBillsView(parent.context, interaction = interaction)
        // Full width and content height. Margin layout params are used so the margins from the
        // item's layout config can be applied to the card.
        v.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DelegatingViewHolder(v)
    }
}
