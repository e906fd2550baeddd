/*
 * Renders one type-42 image-text snippet: a square image, a grey title, a subtitle of up to two
 * lines and a card background. The background is either a gradient or a stroked fill. Construction
 * inflates the layout and sets a click that passes the last bound data to the listener. setData
 * binds each child from the data and stores it as currentData as its final step.
 */
package snippet.imagetext.type42

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType42View @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var interaction: ImageTextType42Listener? = null
    ) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType42?> {

    // Read by the click handler. It stays null until a non-null setData, and setData(null) keeps
    // the old value.
    var currentData: ImageTextSnippetDataType42? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_42, this)
        setOnClickListener { interaction?.onImageTextType42Click(currentData) }
        // Lets children draw outside this view's bounds.
        clipChildren = false
    }

    override fun setData(data: ImageTextSnippetDataType42?) {
        data ?: return

        // The 1f ratio asks for a square image.
        findViewById<ZRoundedImageView>(R.id.image)
            .setImageDataOrHide(data.imageData, 1f)

        findViewById<ZTextView>(R.id.title)
            .setZTextDataDefault(
                ZTextData.create(
                    21,
                    data.titleData,
                    colorId = R.color.sushi_grey_500
                )
            )
        findViewById<ZTextView>(R.id.subtitle)
            .setZTextDataDefault(
                ZTextData.create(
                    24,
                    data.subtitleData,
                    colorId = R.color.sushi_grey_800,
                    maxLines = 2
                )
            )

        // The invisible dummy subtitle reserves room for a multi-line subtitle
        if (!data.subtitleData?.text.isNullOrEmpty() && data.subtitleMinLines > 1) {
            // INVISIBLE keeps the dummy's space in the layout, while GONE removes it. minLines is
            // always 2, so a subtitleMinLines of 3 still reserves only two lines.
            findViewById<ZTextView>(R.id.dummySubtitle)?.visibility = View.INVISIBLE
            findViewById<ZTextView>(R.id.dummySubtitle)?.minLines = 2
        } else {
            findViewById<ZTextView>(R.id.dummySubtitle)?.visibility = View.GONE
        }

        if (data.gradientColor != null) {
            // The corner radius is written into the data's own gradient object before it is
            // applied, so the caller's data is changed too.
            data.gradientColor?.cornerRadius =
                findViewById<CardView>(R.id.cardContainerView).context.getPixelOffset(R.dimen.sushi_tag_rounded_corner_radius).toFloat()
            findViewById<CardView>(R.id.cardContainerView).setGradientBackground(data.gradientColor)
        } else {
            // Without a gradient, a missing background or border colour falls back to white or
            // grey_200, with the base corner radius and a dimen_point_five stroke width.
            findViewById<CardView>(R.id.cardContainerView).setStrokedBackgroundDefault(
                context.getColorFromData(data.backgroundColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                context.getPixelOffset(R.dimen.corner_radius_base),
                context.getColorFromData(data.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                context.getPixelOffset(R.dimen.dimen_point_five)
            )
        }

        currentData = data
    }
}
