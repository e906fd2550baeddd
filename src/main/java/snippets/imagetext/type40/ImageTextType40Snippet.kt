/*
 * A constraint-layout snippet that inflates its layout in init and, on setData, binds an optional
 * image, a title, an icon code and one of three backgrounds on root_view. A background color in
 * the data sets both the fill and the border from that color. Without it, an outlined white
 * background with a grey border is drawn unless isBackgroundOutlined is false, in which case the
 * backgrounds are cleared. The bound data is kept for the click listener, which forwards it to the
 * optional interaction.
 */
package snippets.imagetext.type40

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setRippleBackground
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class ImageTextType40Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Type40Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType40> {

    /**
     * Set at the start of setData; a click before any bind passes null to the interaction.
     */
    private var currentData: ImageTextSnippetDataType40? = null

    /**
     * Each getter calls findViewById on every access and assumes the id exists in the inflated
     * layout.
     */
    private val root_view: View get() = findViewById(R.id.root_view)
    private val image: ZRoundedImageView get() = findViewById(R.id.image)
    private val title: ZTextView get() = findViewById(R.id.title)
    private val icon: ZIconFontTextView get() = findViewById(R.id.icon)

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_40, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        root_view.setOnClickListener(Type40ClickListener(this))
    }

    override fun setData(data: ImageTextSnippetDataType40) {
        currentData = data ?: return
        // The image is shown when imageData is present and hidden when it is absent.
        data?.imageData?.let {
            image.setImageDataDefault(it)
            image.visibility = View.VISIBLE
        } ?: run { image.visibility = View.GONE }
        // When getColorFromData returns null, the fill falls back to white and the border to grey
        // 300, so fill and border match only when the color resolves.
        if (currentData?.snippetBgColorData != null) {
            // Eight equal entries give every corner the same mini-spacing radius; the stroke width
            // comes from the stepper stroke dimension.
            val radius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
            root_view.setRippleBackground(
                backgroundColor =
                    this.context.getColorFromData(currentData?.snippetBgColorData)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                borderColor =
                    this.context.getColorFromData(currentData?.snippetBgColorData)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                rippleColor = ContextCompat.getColor(context, R.color.stepper_feedback),
                borderWidth = strokeWidth)
        } else {
            // A null flag counts as true, so the outline is the default and only an explicit false
            // removes it.
            if (currentData?.isBackgroundOutlined != false) {
                val radius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
                root_view.setRippleBackground(
                    backgroundColor = ContextCompat.getColor(context, R.color.sushi_white),
                    cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    borderColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
                    rippleColor = ContextCompat.getColor(context, R.color.stepper_feedback),
                    borderWidth = strokeWidth)
            } else {
                // This clears both the snippet's own background and root_view's, where the outlined
                // branches draw.
                background = null
                root_view.background = null
            }
        }

        // The title and icon are bound whichever branch ran; missing icon data sets the icon text
        // to null.
        title.setTextDataDefault(currentData?.titleData)

        icon.text = currentData?.iconData?.code
    }

    /**
     * Forwards the current data on click; nothing happens when no interaction is set.
     */
    class Type40ClickListener(private val snippet: ImageTextType40Snippet) : OnClickListener {
        override fun onClick(view: View?) {
            snippet.interaction?.onType40ItemClicked(snippet.currentData)
        }
    }

    interface Type40Interaction {
        fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    }
}
