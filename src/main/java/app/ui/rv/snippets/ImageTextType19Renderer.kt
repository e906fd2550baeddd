package app.ui.rv.snippets

import android.view.ViewGroup
import android.widget.FrameLayout
import app.carousel.CarouselItem
import app.carousel.SnippetPagerAdapter
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19

/**
 * Shows an image-text type 19 snippet that stands in a list on its own rather than in a carousel
 * gallery. The card is the carousel's type 19 page, built by the carousel's page adapter into the
 * holder's frame; it has no interaction of its own.
 */
class ImageTextType19Renderer : BaseScaleRenderer<ImageTextSnippetDataType19, SimpleViewHolder>(
    ImageTextSnippetDataType19::class.java
) {

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder =
        SimpleViewHolder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun bindView(item: ImageTextSnippetDataType19, c1: SimpleViewHolder?) {
        super.bindView(item, c1)
        val frame = c1?.itemView as? FrameLayout ?: return
        // A recycled frame holds the card of the item it showed before.
        frame.removeAllViews()
        SnippetPagerAdapter(listOf(CarouselItem("type_19", item)), null).instantiateItem(frame, 0)
    }
}
