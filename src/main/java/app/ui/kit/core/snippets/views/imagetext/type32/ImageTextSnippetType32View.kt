/*
 * Renders an image, title, subtitle and optional bottom button in a ConstraintLayout, optionally
 * boxed in a stroked background. setData stores the item, sizes and fills the views, and picks
 * either a coloured bordered box or no background. A bottom button tap goes first to tracking,
 * then to the optional interaction, always with the last item given to setData.
 */
package app.ui.kit.core.snippets.views.imagetext.type32

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.utils.ListUtils
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import kotlin.math.round

class ImageTextSnippetType32View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextSnippetType32Interaction? = null
) : ConstraintLayout(context, attributeSet, defStyle), DataReceiver<ImageTextSnippetDataType32?> {

    /**
     * Each getter calls findViewById on every access, so these only work after init has inflated
     * the layout.
     */
    private val image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
    private val bottomButton: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.bottomButton)
    /**
     * Written by setData even when the item is null, so a later tap then passes null to tracking
     * and the interaction.
     */
    var currentData: ImageTextSnippetDataType32? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_32, this)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        bottomButton.setOnClickListener {
            // Tracking runs only when both the bridge and its tracking handler exist; the
            // interaction is called either way.
            AppBridgeHolder.bridge?.trackingHandler?.let {
                ListUtils.trackButtonClick(it, currentData?.bottomButton)
            }
            interaction?.onSnippetType32BottomButtonClicked(currentData)
        }
    }

    override fun setData(item: ImageTextSnippetDataType32?) {
        currentData = item
        item ?: return
        image.apply {
            setImageDataOrHideDefault(item.imageData)
            val imageData = item.imageData
            val imageWidth = imageData?.width
            val imageHeight = imageData?.height
            // Any missing or zero dimension falls back to size_32 on both sides, so width 40 with
            // height 0 gives a size_32 square, not a 40-wide image.
            if (imageData == null || imageWidth == null || imageWidth == 0 || imageHeight == null || imageHeight == 0) {
                layoutParams.width = context.getPixelOffset(R.dimen.size_32)
                layoutParams.height = context.getPixelOffset(R.dimen.size_32)
            } else {
                layoutParams.width = imageWidth.intDpToPixels()
                layoutParams.height = imageHeight.intDpToPixels()
            }
            // Needed because the layout params were changed in place rather than reassigned.
            requestLayout()
        }
        title.setZTextDataDefault(ZTextData.create(23, item.titleData))
        subtitle.setZTextDataDefault(ZTextData.create(21, item.subtitleData))
        bottomButton.updateVisibility(item.bottomButton)

        // The let block ends with context.apply, which returns the non-null context, so the run
        // branch fires only when bgColor is null.
        item.bgColor?.let { color ->
            context.apply {
                // A boxed snippet gets macro spacing above and below, and colours missing from the
                // data fall back to white.
                val margin = getPixelOffset(R.dimen.sushi_spacing_macro)
                setPadding(0, margin, 0, margin)
                this@ImageTextSnippetType32View.setStrokedBackgroundDefault(
                    color = getColorFromData(item.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                    cornerRadius = getPixelOffset(R.dimen.dimen_0).toFloat(),
                    strokeWidth = round(resources.getDimension(R.dimen.dimen_point_five)).toInt(),
                    strokeColor = getColorFromData(item.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
                )
            }
        } ?: run {
            background = null
            setPadding(0, 0, 0, 0)
        }
    }
}
