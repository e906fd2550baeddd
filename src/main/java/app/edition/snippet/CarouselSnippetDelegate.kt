/*
 * Supplies a view-pager adapter over type 1 image-text carousel items; the item list goes straight
 * to BaseViewPagerAdapter, and this class only decides which view each page uses.
 */
package app.edition.snippet

import android.content.Context
import app.edition.snippet.imagetext.EditionImageTextCarouselItemView
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType1ItemData

class CarouselSnippetDelegate(items: List<EditionImageTextCarouselSnippetType1ItemData>) : BaseViewPagerAdapter<EditionImageTextCarouselSnippetType1ItemData, EditionImageTextCarouselItemView>(items) {

    /**
     * Returns a new item view on each call, and nothing here sets its data.
     */
    override fun createItemView(context: Context): EditionImageTextCarouselItemView {
        return EditionImageTextCarouselItemView(context)
    }
}
