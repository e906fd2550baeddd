/*
 * Horizontal pager for type-1 image-text carousel snippets. It is built on ZBaseViewPager with
 * fixed start and end padding dimensions. Each item list is wrapped in a CarouselSnippetDelegate
 * adapter that renders EditionImageTextCarouselItemView pages.
 */
package app.edition.snippet.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.library.edition.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager
import app.edition.snippet.CarouselSnippetDelegate
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType1Data
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType1ItemData

class EditionCarouselView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ZBaseViewPager<EditionImageTextCarouselSnippetType1ItemData, EditionImageTextCarouselSnippetType1Data, EditionImageTextCarouselItemView, CarouselSnippetDelegate>(
    ctx, attrs, defStyle, LayoutConfigData(
        paddingStart = R.dimen.sushi_spacing_extra,
        paddingEnd = R.dimen.size_80
    )
) {

    /**
     * This pager ignores dismiss clicks.
     */
    override fun onDismissClick2(dismissView: View) {
    }

    /**
     * The base class calls this with the item list. Unlike the interactive carousel, this delegate
     * gets no interaction listener.
     */
    override fun createAdapter(list: List<EditionImageTextCarouselSnippetType1ItemData>) = CarouselSnippetDelegate(list)
}
