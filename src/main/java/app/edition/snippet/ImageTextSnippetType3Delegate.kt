/*
 * Renders EditionImageTextSnippetType3Data in a SnippetType3View wrapped by a
 * DelegatingViewHolder, and sets this delegate's interaction, possibly null, on every view it
 * creates.
 */
package app.edition.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.SnippetType3View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ImageTextSnippetType3Delegate(
    private val interaction: SnippetType3View.SnippetInteraction? = null
) : CardWidthRenderer<EditionImageTextSnippetType3Data>(EditionImageTextSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<EditionImageTextSnippetType3Data> {
        // Unlike the carousel delegates, this one sets no layout params on the view.
        return SnippetType3View(context = parent.context)
            .apply { this.mSnippetInteraction = interaction }
            .let { DelegatingViewHolder(it, it) }
    }

}
