/*
 * Builds an image-text snippet in code rather than from a layout: a full-width image with a
 * vertical column of title, subtitle and button laid over it. Views are created and attached once
 * in init, so later setData calls only change content and gravity. setData applies one alignment
 * to all three content views, fills them from the model and keeps the model. A button press then
 * reports that model through mSnippetInteraction.
 */
package app.edition.snippet.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class SnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<EditionImageTextSnippetType3Data> {

    private val imageView = ImageView(context)
    private val titleText = ZTextView(context)
    private val subtitleText = ZTextView(context)
    private val button = ZButton(context)
    private var data: EditionImageTextSnippetType3Data? = null

    init {
        // Added first, so it is drawn beneath the content column. Both children sit at the frame's
        // top-left, so the text overlaps the top of the image.
        addView(imageView)
        // With full width and wrapped height, the image height follows the image's aspect ratio.
        imageView.adjustViewBounds = true
        imageView.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val contentLayout = LinearLayout(context)
        addView(contentLayout)
        contentLayout.orientation = LinearLayout.VERTICAL
        contentLayout.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        contentLayout.addView(titleText)
        titleText.layoutParams = (LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            marginStart = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            marginEnd = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        }
                )

        contentLayout.addView(subtitleText)
        subtitleText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            marginStart = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            marginEnd = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        }

        contentLayout.addView(button)
        button.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The button gets no side margins, unlike the two texts; its horizontal position comes
            // from the gravity set in setData.
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        }

        button.setOnClickListener {
            // Clicks before the first setData report nothing, because no model is stored yet.
            data?.let {
                mSnippetInteraction?.onSnippetClick(it)
            }
        }
    }

    override fun setData(newData: EditionImageTextSnippetType3Data) {
        newData?.let {
            this.data = it
            // A missing alignment centres the content. The same gravity goes to both texts and to
            // the button's layout params.
            val gravity = it.alignment?.let { alignment -> getGravityFromAlignment(alignment) } ?: Gravity.CENTER
            titleText.gravity = gravity
            subtitleText.gravity = gravity
            (button.layoutParams as? LinearLayout.LayoutParams)?.apply {
                this.gravity = gravity
            }
            imageView.setImageDataDefault(it.imageData)
            titleText.setZTextDataDefault(
                ZTextData.create(13, it.titleData)
            )
            subtitleText.setZTextDataDefault(
                ZTextData.create(13, it.subtitleData)
            )
            button.setDataWithDefaults(it.buttonData)
        }
    }

    interface SnippetInteraction {
        fun onSnippetClick(data: EditionImageTextSnippetType3Data)
    }

    /**
     * The owner assigns this; while it is null, button clicks are dropped.
     */
    var mSnippetInteraction: SnippetInteraction? = null

}
