/*
 * Carousel item click listener that ignores every click, for places where no action is wanted.
 */
package edition.reward

import app.obvilia.carousel.ZObviLiaViewRvDataItem as SnippetItemData
import app.obvilia.carousel.ObviLiaView.ObviLiaItemClickListener as ItemClickListener

class EmptyItemClickListener : ItemClickListener {
    override fun onItemClicked(item: SnippetItemData) = Unit
}
