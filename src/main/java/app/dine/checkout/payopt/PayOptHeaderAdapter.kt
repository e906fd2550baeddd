/*
 * Makes a PayOptHeaderView for each new view holder, passing on the adapter's interaction, and
 * wraps it in a DelegatingViewHolder.
 */
package app.dine.checkout.payopt

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData

/** Renders the checkout cart's settlement option headers with [PayOptHeaderView]. */
class PayOptHeaderAdapter(private val interaction: PayOptHeaderView.PayOptHeaderInteraction? = null) :
    CardWidthRenderer<ZDineCheckoutPayOptHeaderData>(ZDineCheckoutPayOptHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDineCheckoutPayOptHeaderData> {
        val view = PayOptHeaderView(parent.context, interaction = interaction)
        // Full width and content height, with plain layout params. Unlike the enclosed bills card,
        // no margin params are set here.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DelegatingViewHolder(view)
    }
}
