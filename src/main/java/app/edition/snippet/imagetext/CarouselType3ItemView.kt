/*
 * Renders one carousel page with an image, a two-line title and a one-line subtitle, and serves as
 * the page view of ImageTextViewPager. Unlike the type 2 page it has no ribbon, button or click
 * listener, and its background is a rounded fill with no stroke. setData does nothing for a null
 * item, so the page keeps its previous content.
 */
package app.edition.snippet.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.edition.overlay.EditionOverlayHelper
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType3ItemData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class CarouselType3ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewPagerItemView<EditionImageTextCarouselSnippetType3ItemData>(
    context,
    attrs,
    defStyleAttr
) {

    private val itemView: View = inflate(context, R.layout.list_item_edition_image_text_type_3, this)
    private val imageView: ImageView = itemView.findViewById(R.id.iv_edition_type_3)
    private val titleText: ZTextView = itemView.findViewById(R.id.tv_title)
    private val subtitleText: ZTextView = itemView.findViewById(R.id.tv_subtitle)

    private val cornerRadius = itemView.context.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_mini
    ).toFloat()

    init {
        // Fixes the title's height at two lines, so a page with a one-line title lines up with
        // pages that use both lines. This matches maxLines = 2 in setData.
        titleText.setLines(2)
    }

    override fun setData(item: EditionImageTextCarouselSnippetType3ItemData?) {
        item?.let {
            imageView.setImageDataDefault(it.imageData)
            titleText.setZTextDataDefault(
                ZTextData.create(13, it.titleData, maxLines = 2)
            )
            subtitleText.setZTextDataDefault(
                ZTextData.create(13, it.subtitleData, maxLines = 1)
            )
            val bgColor = it.bgColor
            // When the item has no colour, this clears any background left from an earlier
            // binding. A colour that cannot be read falls back to white.
            if (bgColor != null) {
                val backgroundColor = getColorFromData(itemView.context, bgColor) ?: ContextCompat.getColor(itemView.context, R.color.color_white)
                val radiusArray =
                    EditionOverlayHelper.utils.getCornerRadii(it.cornerRadiusModel, cornerRadius)
                setCornerRadiiBackground(itemView,
                        backgroundColor,
                        radiusArray)
            }else{
                itemView.background = null
            }
        }
    }
}
