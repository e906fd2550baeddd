/*
 * Supplies CardWidthRenderer with holders for ZEditionCardSnippetType1Data. Each holder wraps a
 * new CardSnippetType1View that gets this delegate's interaction before it is returned, and that
 * same view is passed as both arguments of DelegatingViewHolder.
 */
package app.edition.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.ui.CardSnippetType1View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.edition.misc.models.ZEditionCardSnippetType1Data

/**
 * cardWidth defaults to 1 and goes straight to the base renderer.
 */
class CardSnippetType1Delegate(
    private val interaction: CardSnippetType1View.Interaction,
    cardWidth: Int = 1
) : CardWidthRenderer<ZEditionCardSnippetType1Data>(ZEditionCardSnippetType1Data::class.java, cardWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZEditionCardSnippetType1Data> {
        val view = CardSnippetType1View(parent.context).apply {
            this.interaction = this@CardSnippetType1Delegate.interaction
        }
        return DelegatingViewHolder(view, view)
    }

}
