/*
 * Builds header view holders. Each call creates a CartHeaderView wired to the optional
 * interaction, makes it full parent width with wrapped height, and wraps it in a
 * DelegatingViewHolder.
 */
package app.cart.header

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.application.zomato.lorneVioV2.cartPage.view.snippet.cartPageHeader.LorneVioCartV2PageHeaderData

class CartHeaderAdapter(
    private val interaction: CartHeaderView.Interaction? = null
) : CardWidthRenderer<LorneVioCartV2PageHeaderData>(LorneVioCartV2PageHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<LorneVioCartV2PageHeaderData> {
        with(CartHeaderView(parent.context, interaction = interaction)) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // CartHeaderView fills both constructor arguments because it is a View and also
            // implements DataReceiver for the header data.
            return DelegatingViewHolder(this, this)
        }
    }

}
