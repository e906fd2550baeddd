/*
 * Renders one page of the type-1 image-text carousel from a layout inflated into this view.
 * setData fills the image, title and subtitle. It draws a rounded, stroked background only when
 * the item has a background colour. Otherwise it clears any earlier background, so a reused view
 * does not keep the previous item's card.
 */
package app.edition.snippet.imagetext

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType1ItemData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import app.edition.overlay.EditionOverlayHelper

class EditionImageTextCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseViewPagerItemView<EditionImageTextCarouselSnippetType1ItemData>(context, attrs, defStyle) {

    private val rootView = inflate(context, R.layout.list_item_edition_snippet_type_1, this)
    val imageView: ImageView = rootView.findViewById(R.id.iv_edition_type_1)
    val titleView: ZTextView = rootView.findViewById(R.id.tv_edition_type_1_title)
    val subtitleView: ZTextView = rootView.findViewById(R.id.tv_edition_type_1_subtitle)
    /**
     * Default radius in pixels, passed to EditionOverlayHelper.getCornerRadii along with the
     * item's own corner model.
     */
    val cornerRadius: Float = rootView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

    override fun setData(data: EditionImageTextCarouselSnippetType1ItemData?) {
        data?.let {
            imageView.setImageDataDefault(data.imageData)
            titleView.setZTextDataDefault(ZTextData.create(13, data.titleData))
            subtitleView.setZTextDataDefault(ZTextData.create(13, data.subtitleData))

            if (data.bgColor != null) {
                // bgColor can be set yet fail to resolve, and then white is used. The stroke also
                // falls back to white. For example, an unresolvable bgColor with no strokeColor
                // gives a white card with a white border of dpi_1 width.
                val color = getColorFromData(rootView.context, data.bgColor)
                    ?: ContextCompat.getColor(rootView.context, R.color.color_white)
                val cornerRadii = EditionOverlayHelper.getCornerRadii(data.cornerRadiusModel, cornerRadius)
                val strokeColor = getColorFromData(rootView.context, data.strokeColor)
                    ?: ContextCompat.getColor(rootView.context, R.color.color_white)
                rootView.setRoundedStrokeBackground(
                    color,
                    cornerRadii,
                    strokeColor,
                    rootView.context.resources.getDimensionPixelSize(R.dimen.dpi_1)
                )
            } else {
                rootView.background = null
            }
        }
    }

}
