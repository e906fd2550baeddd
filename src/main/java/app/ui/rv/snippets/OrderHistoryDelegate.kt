/*
 * Creates view holders for type-1 order history snippets in a recycler list. Each holder wraps a
 * new OrderHistorySnippetType1 given the optional interaction, which may be null. No layout params
 * or sizing are set here, and binding is left to the base renderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data

class OrderHistoryDelegate(
    private val interaction: OrderHistorySnippetType1.Interaction? = null
) : CardWidthRenderer<ZOrderHistorySnippetType1Data>(ZOrderHistorySnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZOrderHistorySnippetType1Data> {
        val context = parent.context

        val orderHistorySnippetType1 =
            OrderHistorySnippetType1(context, interaction = interaction)

        return DelegatingViewHolder<ZOrderHistorySnippetType1Data>(orderHistorySnippetType1)
    }
}
