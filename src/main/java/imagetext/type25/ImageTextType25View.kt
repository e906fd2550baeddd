/*
 * A clickable card with a square image, a title, a subtitle, an optional tag over the image and a
 * rounded, coloured text box. init inflates the layout, styles the tag and moves it sideways, and
 * sets one click handler that reports whatever data is stored when the tap happens. setData stores
 * its argument first and then fills every view from it. A null argument clears the stored data but
 * leaves the views as they were.
 */
package imagetext.type25

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType25View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType25ClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType25?> {

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_25, this)

        val cornerRadius = ctx.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

        // The eight radii are x/y pairs, one pair per corner; the first and last pairs are zero,
        // so two corners stay square and the other two get the micro radius.
        findViewById<ZTextView>(R.id.image_tag_text).setRoundedStrokeBackground(
            bgColor = ContextCompat.getColor(context, R.color.tag_background_transparency),
            cornerRadii = floatArrayOf(
                0f,
                0f,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f
            ),
            strokeColor = ContextCompat.getColor(context, R.color.tag_background_transparency),
            strokeWidth = context.getPixelOffset(R.dimen.sushi_spacing_femto))

        // Zero minus the mini spacing gives a negative translationX, so the tag is drawn that many
        // pixels to the left without changing its layout bounds.
        findViewById<LinearLayout>(R.id.tag_layout).translationX =
            0 - resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()

        // The lambda reads data only when a tap happens, so it sees the latest setData value even
        // though the property is declared below this block.
        setOnClickListener { interaction?.onImageTextType25Click(data) }
    }

    private var data: ImageTextSnippetDataType25? = null

    override fun setData(data: ImageTextSnippetDataType25?) {
        // The data is stored before the null check, so a null call also makes clicks report null.
        this.data = data
        data?.run {
            findViewById<ZRoundedImageView>(R.id.image).setImageDataDefault(imageData)
            findViewById<ZRoundedImageView>(R.id.image).aspectRatio = 1f
            findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.create(
                24,
                textData = titleData,
                textColor = R.color.sushi_black
            ))
            findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(ZTextData.create(
                22,
                textData = subtitleData,
                textColor = R.color.sushi_grey_500
            ))
            // Both branches set the visibility, so binding data without a tag after data with one
            // hides the tag again.
            if (tagData == null)
                findViewById<LinearLayout>(R.id.tag_layout).visibility = View.GONE
            else {
                findViewById<LinearLayout>(R.id.tag_layout).visibility = View.VISIBLE
                findViewById<ZTextView>(R.id.image_tag_text).setZTextDataDefault(ZTextData.create(
                    23,
                    textData = tagData?.tagText,
                    textColor = R.color.sushi_white
                ))
            }
            // The colour comes from bgColor through the root view's context; if that lookup
            // returns null, blur_view_background is used instead.
            val color = rootView.context?.getColorFromData(bgColor)
                ?: ContextCompat.getColor(
                    context,
                    R.color.blur_view_background
                )
            val radius = resources.getDimension(R.dimen.corner_radius_base)
            findViewById<LinearLayout>(R.id.text_container).apply {
                // All eight radii are corner_radius_base, so every corner is equally rounded, and
                // a zero stroke colour and width draw no border.
                setRoundedStrokeBackground(
                    bgColor = color,
                    cornerRadii =
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    strokeColor = 0,
                    strokeWidth = 0
                )
            }
        }
    }

    interface ImageTextType25ClickListener {
        fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    }

    companion object {
    }
}
