package app.edition.snippet

import android.content.Context
import app.edition.snippet.imagetext.EditionImageTextCarouselItemView
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import app.ui.snippets.viewpager.base.BaseViewPagerItemView

/**
 * Pager adapter whose every page is an EditionImageTextCarouselItemView, whatever the item type.
 */
class CarouselSnippetDelegate(items: List<Any>) : BaseViewPagerAdapter<Any>(items) {

    override fun createItemView(context: Context): BaseViewPagerItemView {
        return EditionImageTextCarouselItemView(context)
    }
}
