/*
 * A view-pager adapter over type 3 carousel items that only supplies the page view, a new
 * CarouselType3ItemView on each call; the item list is passed straight to BaseViewPagerAdapter.
 */
package app.edition.snippet

import android.content.Context
import app.edition.snippet.imagetext.CarouselType3ItemView
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType3ItemData

class ListCarouselDelegate(items: List<EditionImageTextCarouselSnippetType3ItemData>) : BaseViewPagerAdapter<EditionImageTextCarouselSnippetType3ItemData, CarouselType3ItemView>(items) {

    override fun createItemView(context: Context): CarouselType3ItemView {
        return CarouselType3ItemView(context)
    }
}
