/*
 * Supplies the recycler view holder for ZAccordionSnippetDataType3 items. CardWidthRenderer is
 * given the data class, and createViewHolder wraps a fresh AccordionSnippetType3View in a
 * DelegatingViewHolder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.accordion.type3.AccordionSnippetType3View
import app.ui.accordion.type3.AccordionSnippetType3View.Type3Interaction
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3

class AccordionType3Delegate(
    private val interaction: Type3Interaction? = null
) : CardWidthRenderer<ZAccordionSnippetDataType3>(
    ZAccordionSnippetDataType3::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZAccordionSnippetDataType3> {
        val context = parent.context
        // Every view created here gets the same optional interaction, which stays null when the
        // delegate is built without one.
        return DelegatingViewHolder(
            AccordionSnippetType3View(context, interaction = interaction)
        )
    }
}
