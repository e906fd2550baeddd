package app.edition.snippet

import android.content.Context
import app.edition.snippet.imagetext.CarouselType3ItemView
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import app.ui.snippets.viewpager.base.BaseViewPagerItemView

/**
 * Pager adapter whose pages are all CarouselType3ItemView.
 */
class ListCarouselDelegate(items: List<Any>) : BaseViewPagerAdapter<Any>(items) {

    override fun createItemView(context: Context): BaseViewPagerItemView {
        return CarouselType3ItemView(context)
    }
}
