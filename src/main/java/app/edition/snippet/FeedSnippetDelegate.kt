/*
 * Supplies CardWidthRenderer with holders for EditionFeedSnippetType1Data. The object built here
 * is created from a context rather than a view, given this delegate's interaction, and passed as
 * both DelegatingViewHolder arguments.
 */
package app.edition.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.edition.misc.models.EditionFeedSnippetType1Data
import com.zomato.library.edition.misc.viewholders.EditionFeedSnippetType1VH

class FeedSnippetDelegate(
    private val interaction: EditionFeedSnippetType1VH.Interaction? = null,
    cardWidth: Int = 1
) : CardWidthRenderer<EditionFeedSnippetType1Data>(EditionFeedSnippetType1Data::class.java, cardWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<EditionFeedSnippetType1Data> {
        // With the default null interaction, each created EditionFeedSnippetType1VH gets a null
        // interaction.
        val viewHolder = EditionFeedSnippetType1VH(parent.context).apply {
            this.interaction = this@FeedSnippetDelegate.interaction
        }
        return DelegatingViewHolder(viewHolder, viewHolder)
    }

}
