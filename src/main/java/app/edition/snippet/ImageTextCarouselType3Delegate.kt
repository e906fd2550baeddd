/*
 * Renders EditionImageTextCarouselSnippetType3Data with an ImageTextViewPager that fills the
 * parent's width and wraps its content height, then wraps that view in a DelegatingViewHolder.
 */
package app.edition.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.ImageTextViewPager
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ImageTextCarouselType3Delegate : CardWidthRenderer<EditionImageTextCarouselSnippetType3Data>(
    EditionImageTextCarouselSnippetType3Data::class.java
) {

    /**
     * No bind method is overridden, so binding follows CardWidthRenderer unchanged; the view is
     * passed as both holder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<EditionImageTextCarouselSnippetType3Data> {
        return ImageTextViewPager(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let { DelegatingViewHolder(it, it) }
    }
}
