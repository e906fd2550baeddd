/*
 * Builds an AccordionSnippetType5View card for each AccordionSnippetDataType5 item, hands every
 * card the same optional interaction, and wraps the card in a DelegatingViewHolder.
 */
package app.ui.accordion.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class AccordionType5Adapter(
    val interaction: AccordionSnippetType5View.Type5Interaction? = null,
    spanCount: Int = 1
) : CardWidthRenderer<AccordionSnippetDataType5>(AccordionSnippetDataType5::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<AccordionSnippetDataType5> {
        return AccordionSnippetType5View(
            parent.context,
            interaction = interaction
        ).apply {
            // Each card's width is sized from the items_per_screen_accordion_type_5 resource
            // together with viewWidth.
            applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_accordion_type_5, viewWidth)
        }.let { DelegatingViewHolder<AccordionSnippetDataType5>(it) }
    }
}
