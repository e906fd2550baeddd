/*
 * Renders one page of an image-text carousel from a vertical layout, with an image, a title, a
 * subtitle, a ribbon label and a footer button. The init block fixes where the image sits and
 * wires the button. setData fills every child from one item model and keeps that model, so a
 * button click can hand it to the ItemInteraction listener. The card background and the ribbon
 * background both use one corner radius, read from the mini spacing dimension.
 */
package app.edition.snippet.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.edition.overlay.EditionOverlayHelper
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2ItemData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class CarouselType2ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewPagerItemView<EditionImageTextCarouselSnippetType2ItemData>(
    context,
    attrs,
    defStyleAttr
) {

    private val itemView: View = inflate(context, R.layout.list_item_edition_image_text_vertical, this)
    private val imageView: ImageView = itemView.findViewById(R.id.iv_edition_vertical)
    private val titleText: ZTextView = itemView.findViewById(R.id.tv_edition_vertical_title)
    private val subtitleText: ZTextView = itemView.findViewById(R.id.tv_edition_vertical_sub_title)
    private val ribbonText: ZTextView = itemView.findViewById(R.id.tv_ribbon)


    private val footerButton: ZButton = itemView.findViewById(R.id.btn_edition_vertical)

    /**
     * Read once at construction and shared by the card background and the ribbon shape.
     */
    private val cornerRadius = context.resources.getDimensionPixelOffset(
            R.dimen.sushi_spacing_mini
    ).toFloat()

    /**
     * The owner sets this; while it is null, footer clicks do nothing.
     */
    var interaction: ItemInteraction? = null
    private var itemData: EditionImageTextCarouselSnippetType2ItemData? = null

    init {
        (imageView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            height = context.resources.getDimensionPixelSize(R.dimen.size_100)
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        }.also {
            imageView.layoutParams = it
        }

        footerButton.setOnClickListener {
            // Sends the item setData last stored, which is null if setData was never called or was
            // last called with null.
            interaction?.onItemClick(itemData)
        }
    }

    override fun setData(item: EditionImageTextCarouselSnippetType2ItemData?) {
        // Stored before the null check, so binding null also clears the item that a later click
        // would report.
        itemData = item
        item?.let {
            imageView.setImageDataDefault(it.imageData)
            titleText.setZTextDataDefault(
                ZTextData.create(13, it.titleData)
            )
            subtitleText.setZTextDataDefault(
                ZTextData.create(13, it.subtitleData)
            )
            val bgColor = it.bgColor
            // With no bgColor the old background is removed, so a recycled page does not keep the
            // colour of the item it showed before. A colour that cannot be read falls back to
            // white.
            if (bgColor != null) {
                val backgroundColor = getColorFromData(context, bgColor) ?: ContextCompat.getColor(context, R.color.color_white)
                val radiusArray =
                    EditionOverlayHelper.utils.getCornerRadii(it.cornerRadiusModel, cornerRadius)
                // When the item has no stroke colour, the stroke takes the fill colour, so the 1
                // dp border is drawn but blends into the fill.
                val strokeColor = getColorFromData(context, it.strokeColor) ?: backgroundColor
                val strokeWidth =
                    context.resources.getDimensionPixelSize(R.dimen.dpi_1)
                itemView.setRoundedStrokeBackground(
                    bgColor = backgroundColor,
                    cornerRadii = radiusArray,
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth
                )
            }else{
                itemView.background = null
            }
            val ribbonModel = it.ribbonModel
            ribbonText.setZTextData(
                ZTextData.create(13, ribbonModel?.titleData),
                4,
                null
            )

            val ribbonColor = getColorFromData(context, ribbonModel?.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent)
            // Four x/y radius pairs, one per corner. With radius r the array reads
            // r,r,0,0,r,r,0,0, so the first and third corners are rounded and the second and
            // fourth stay square.
            val ribbonCornerRadiusArray = floatArrayOf(
                cornerRadius, cornerRadius, 0f, 0f,
                cornerRadius, cornerRadius, 0f, 0f
            )
            setCornerRadiiBackground(ribbonText,
                bgColor = ribbonColor,
                cornerRadii = ribbonCornerRadiusArray )
            // Passes the item's footer button data to the button, which decides its own visibility
            // from it.
            footerButton.updateVisibility(it.footerButton)

        }
    }

    interface ItemInteraction {
        fun onItemClick(itemData: EditionImageTextCarouselSnippetType2ItemData?)
    }

}
