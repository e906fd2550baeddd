/*
 * Builds a horizontal row entirely in code: a fixed-size image in an oval frame, a weighted column
 * with title and subtitle, then a tag at the end. The children and their layout params are created
 * once in init. setData only fills content, so one instance can be rebound with new data. The
 * image border takes the first border colour of the image data, or a grey default.
 */
package app.edition.snippet.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.ZEditionCrystalSnippetType6Data
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setOvalBackground
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver

class EditionCrystalType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZEditionCrystalSnippetType6Data> {

    val imageView = ZRoundedImageView(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val tagView = ZTag(context)
    val textContainer = LinearLayout(context)

    /**
     * These sizes are read once as pixel values from dimension resources at construction.
     */
    val imageSize = context.resources.getDimensionPixelSize(R.dimen.size_48)
    val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val microSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    val cornerSize = context.resources.getDimensionPixelSize(R.dimen.size_40)

    val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
    val whiteColor = ContextCompat.getColor(context, R.color.color_white)

    init {
        orientation = HORIZONTAL

        addView(imageView)
        imageView.layoutParams = LayoutParams(imageSize, imageSize).apply {
            rightMargin = spacing
        }

        addView(textContainer)
        // Width 0 with weight 1 gives the text column all the space left after the image and tag,
        // which pushes the tag to the row's end.
        textContainer.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            rightMargin = spacing
            gravity = Gravity.CENTER_VERTICAL
        }
        textContainer.orientation = VERTICAL

        textContainer.addView(titleView)
        titleView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        textContainer.addView(subtitleView)
        subtitleView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        addView(tagView)
    }

    override fun setData(data: ZEditionCrystalSnippetType6Data) {
        data?.let {
            imageView.setZImageDataOrHideDefault(data.leftImage)
            // Passes a white fill, cornerSize as the radius and a pico-width stroke. The stroke
            // uses the first border colour, and a missing, empty or unresolved colour list gives
            // defaultBorderColor.
            setOvalBackground(
                imageView,
                whiteColor,
                cornerSize.toFloat(),
                resources.getDimensionPixelOffset(
                    com.zomato.ui.lib.R.dimen.sushi_spacing_pico
                ),
                getColorFromData(imageView.context, data.leftImage?.border?.colors?.getOrNull(0)) ?: defaultBorderColor
            )
            // This padding insets the image inside its oval background, so the border ring stays
            // visible around the picture.
            imageView.setPadding(microSpacing, microSpacing, microSpacing, microSpacing)

            titleView.setZTextDataDefault(data.titleData)
            subtitleView.setZTextDataDefault(data.subtitleData)

            tagView.setZTagDataWithVisibility(data.rightTag)
        }
    }
}
