/*
 * Carousel that pages through type 3 image-text items, shown as CarouselType3ItemView pages, and
 * hands the item list to a ListCarouselDelegate. The base pager gets extra spacing as padding
 * above and below. The init block colours the dot for the current page grey and the other dots
 * white.
 */
package app.edition.snippet.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.edition.snippet.ListCarouselDelegate
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType3Data
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType3ItemData
import com.zomato.library.edition.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager

class ImageTextViewPager @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZBaseViewPager<EditionImageTextCarouselSnippetType3ItemData, EditionImageTextCarouselSnippetType3Data, CarouselType3ItemView, ListCarouselDelegate>(
    ctx,
    attrs,
    defStyleAttr,
    LayoutConfigData(
        paddingBottom = R.dimen.sushi_spacing_extra,
        paddingTop = R.dimen.sushi_spacing_extra
    )
) {

    /**
     * Left empty, so a dismiss click has no effect on this pager.
     */
    override fun onDismissClick2(view: View) {
    }

    /**
     * Builds a new delegate over the given list each time the base pager asks for an adapter.
     */
    override fun createAdapter(data: List<EditionImageTextCarouselSnippetType3ItemData>) =
        ListCarouselDelegate(data)

    init {
        val selectedDotColor = ContextCompat.getColor(ctx, R.color.sushi_grey_500)
        val unSelectedDotColor = ContextCompat.getColor(ctx, R.color.color_white)
        dotsIndicator.selectedDotColor = selectedDotColor
        dotsIndicator.defaultDotColor = unSelectedDotColor
    }

}
