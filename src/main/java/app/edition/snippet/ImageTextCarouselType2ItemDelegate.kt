/*
 * A view-pager adapter for type 2 carousel items that creates a CarouselType2ItemView per call and
 * gives each one the interaction passed to the constructor, which may be null.
 */
package app.edition.snippet

import android.content.Context
import app.edition.snippet.imagetext.CarouselType2ItemView
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2ItemData

class ImageTextCarouselType2ItemDelegate(items: List<EditionImageTextCarouselSnippetType2ItemData>,
                                         private val interaction: CarouselType2ItemView.ItemInteraction? = null)
    : BaseViewPagerAdapter<EditionImageTextCarouselSnippetType2ItemData, CarouselType2ItemView>(items) {

    override fun createItemView(context: Context): CarouselType2ItemView {
        return CarouselType2ItemView(context).apply {
            // The label selects this adapter's interaction, since inside apply an unqualified name
            // would resolve to the view's own property.
            this.interaction = this@ImageTextCarouselType2ItemDelegate.interaction
        }
    }
}
