/*
 * Renders EditionImageTextCarouselSnippetType1Data through CardWidthRenderer by making an
 * EditionCarouselView that spans the parent's width and wraps its content height, then wrapping
 * that view in a DelegatingViewHolder.
 */
package app.edition.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.EditionCarouselView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ImageTextCarouselType1Delegate : CardWidthRenderer<EditionImageTextCarouselSnippetType1Data>(
    EditionImageTextCarouselSnippetType1Data::class.java
) {

    /**
     * No bind method is overridden here, so only view creation differs from CardWidthRenderer; the
     * same view fills both arguments of DelegatingViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<EditionImageTextCarouselSnippetType1Data> {
        return EditionCarouselView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let { DelegatingViewHolder(it, it) }
    }
}
