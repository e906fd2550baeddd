/*
 * Renders EditionImageTextCarouselSnippetType2Data by making an EditionInteractiveCarouselView at
 * full parent width and content height. The view receives this delegate's interaction and is then
 * wrapped in a DelegatingViewHolder for CardWidthRenderer.
 */
package app.edition.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.CarouselType2ItemView
import app.edition.snippet.imagetext.EditionInteractiveCarouselView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * interaction defaults to null, and the same listener object goes to every view this delegate
 * creates.
 */
class ImageTextCarouselType2Delegate(private val interaction: CarouselType2ItemView.ItemInteraction? = null) :
        CardWidthRenderer<EditionImageTextCarouselSnippetType2Data>(EditionImageTextCarouselSnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<EditionImageTextCarouselSnippetType2Data> {
        return EditionInteractiveCarouselView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The labelled this is needed, because inside apply the bare name would refer to the
            // view's own interaction property.
            this.interaction = this@ImageTextCarouselType2Delegate.interaction

        }.let { DelegatingViewHolder(it, it) }
    }
}
