/*
 * Inflates a layout with a title, an optional action button and an image, and binds a type 47 item
 * into it, resizing and restyling the whole card on each bind. Taps on the card go through
 * ImageTextType47ClickListener, and taps on the button go straight to the interaction; both report
 * the stored snippetData. Each bind resets every part it controls, so a recycled view keeps
 * nothing from an earlier item.
 */
package app.snippets.imagetext.type47

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextData

class ImageTextType47View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction : ImageTextType47Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType47> {

    /**
     * Border width read once in init and used only when a background colour is drawn.
     */
    private var strokeWidth: Int
    var snippetData: ImageTextSnippetDataType47? = null

    companion object

    interface ImageTextType47Interaction{
        fun onActionClick(data : ImageTextSnippetDataType47?)
    }

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_47, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(ImageTextType47ClickListener(this))
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
    }

    override fun setData(data: ImageTextSnippetDataType47) {
        // Stored first, so both the card tap and the button tap report this item.
        snippetData = data
        when {
            data == null -> return
        }

        findViewById<ZTextView>(R.id.title).setZTextData(ZTextData.Companion.create(
            16,
            data.titleData
        ))

        // The button is shown and wired only when buttonData exists; otherwise it is set to GONE
        // so it takes no space.
        data.buttonData?.let {
            findViewById<ZButton>(R.id.action_button)?.visibility = View.VISIBLE
            findViewById<ZButton>(R.id.action_button)?.setDataWithDefaults(data.buttonData)
            findViewById<ZButton>(R.id.action_button)?.setOnClickListener {
                interaction?.onActionClick(snippetData)
            }
        } ?: run {
            findViewById<ZButton>(R.id.action_button)?.visibility = View.GONE
        }

        // The aspect ratio comes from the image data and falls back to 1f when the image data or
        // its ratio is null.
        findViewById<ZRoundedImageView>(R.id.imageView).setImageDataOrHide(data.imageData,data.imageData?.aspectRatio ?: 1f)

        // A fixed size is used only when both viewWidth and viewHeight are set; for example, 200
        // and 120 give a 200 by 120 px frame. If either is null, the card fills the parent's width
        // and wraps its height.
        if(data.viewWidth != null && data.viewHeight != null){
            layoutParams = LayoutParams(data.viewWidth!!, data.viewHeight!!)
        }
        else {
            layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        data.bgColor?.let {
            // ROUNDED uses cornerRadius, or sushi_spacing_mini when that is null; every other
            // corner type gets the sushi_spacing_femto radius.
            val radius = if(data.cornerType == CornerType.ROUNDED) {
                (data.cornerRadius ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    .toFloat())
            } else {
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
            }
            // A colour that can't be resolved from the data falls back to sushi_grey_100, so a
            // missing borderColor gives a grey border.
            val backgroundColor = context.getColorFromData(data.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
            val borderColor = context.getColorFromData(data.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
            setStrokedBackgroundDefault(
                this,
                backgroundColor,
                radius,
                borderColor,
                strokeWidth,
            )
        } ?: run {
            // Without bgColor the background is removed entirely, border included.
            background = null
        }
    }

}
