/*
 * Creates holders for ZEditionCrystalSnippetType6Data. Each holder wraps a new
 * EditionCrystalType6View that is passed as both DelegatingViewHolder arguments. Unlike the
 * neighbouring delegates, this one takes no interaction, so the view is built from the parent's
 * context alone.
 */
package app.edition.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.EditionCrystalType6View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.edition.misc.models.ZEditionCrystalSnippetType6Data

// cardWidth is forwarded to the base class
class CrystalSnippetDelegate(cardWidth: Int = 1) :
    CardWidthRenderer<ZEditionCrystalSnippetType6Data>(ZEditionCrystalSnippetType6Data::class.java, cardWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZEditionCrystalSnippetType6Data> {
        val snippet = EditionCrystalType6View(parent.context)
        return DelegatingViewHolder(snippet, snippet)
    }

}
