/*
 * Pager for type-2 image-text carousel snippets whose items report user actions through
 * interaction. createAdapter passes interaction into ImageTextCarouselType2ItemDelegate as it is
 * at that moment. Assign interaction before the base class builds the adapter, or the new listener
 * will not reach it.
 */
package app.edition.snippet.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.library.edition.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager
import app.edition.snippet.ImageTextCarouselType2ItemDelegate
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2Data
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2ItemData

class EditionInteractiveCarouselView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ZBaseViewPager<EditionImageTextCarouselSnippetType2ItemData, EditionImageTextCarouselSnippetType2Data, CarouselType2ItemView, ImageTextCarouselType2ItemDelegate>(
    ctx,
    attrs,
    defStyle,
    LayoutConfigData(
        paddingStart = R.dimen.sushi_spacing_extra,
        paddingEnd = R.dimen.size_150
    )
) {

    var interaction: CarouselType2ItemView.ItemInteraction? = null

    /**
     * This pager ignores dismiss clicks.
     */
    override fun onDismissClick2(dismissView: View) {
    }

    override fun createAdapter(list: List<EditionImageTextCarouselSnippetType2ItemData>) =
        ImageTextCarouselType2ItemDelegate(list, interaction)
}
