/*
 * Shows a horizontal row with a left image, a markdown title and a right button, filled from a
 * V2ImageTextSnippetDataType37. init inflates the layout and sets orientation, padding and the
 * stroke width once. Each setData call fills the views and replaces the button's click listener
 * with one that captures that call's data. It then either draws a rounded, stroked background or
 * clears it, depending on whether snippetBg is set.
 */
package app.snippets.imagetext.v2type37

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.utils.dpToPixels
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault

import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.uitracking.trackEvent as trackClick
import app.ui.animation.DataReceiver
import android.view.View
class V2ImageTextSnippetType37View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextSnippetType37Interaction? = null
) : LinearLayout(context, attrs, defStyle, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType37> {

    /**
     * The same scale is passed to setImageDataOrHide on every bind.
     */
    private val imageScale = 1.0f
    /**
     * Read from resources once in init and reused for every stroked background drawn in setData.
     */
    private var strokeWidth: Int = 0
    private var data: V2ImageTextSnippetDataType37? = null
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_37, this)
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
        orientation = HORIZONTAL
        leftImage.aspectRatio = 1f
        clipChildren = false
        val spacingMacro = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val spacingBase = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(spacingBase, spacingMacro, spacingBase, spacingMacro)
    }

    override fun setData(data: V2ImageTextSnippetDataType37) {
        data ?: return
        this.data = data
        leftImage.setImageDataOrHide(data.imageData, imageScale)
        title.setMarkdownTextData(ZTextData.create(
            22,
            data.titleData,
            prefixText = data.titleData?.prefixText,
            suffixText = data.titleData?.suffixText,
            textColorRes = R.color.sushi_black,
            alignment = 2
        ))

        rightButton.setDataWithDefaults(data.rightButton)

        // Only bottom padding is applied; the left, top and right padding are set to zero.
        rightButton.setPadding(0, 0, 0, context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        // A null rightButton makes the click do nothing. When disableClickTracking returns true,
        // tracking is skipped but the interaction still receives the click action.
        rightButton.setOnClickListener {
            data.rightButton?.let { it ->
                if (!it.disableClickTracking()) {
                    // If the bridge or its trackingHandler is null, the safe calls skip tracking
                    // without any error.
                    AppBridgeHolder.bridge?.trackingHandler?.trackClick(it)
                }
                interaction?.onV2ImageTextSnippetType37RightButtonClicked(it.clickAction)
            }
        }

        // The background is drawn only when snippetBg is set. Otherwise it is cleared, so a reused
        // view does not keep the background of an earlier item.
        if (this.data?.snippetBg != null) {
            // A cornerRadius from the data is treated as dp and converted to pixels. Without one,
            // the sushi_spacing_mini dimension is used instead.
            val cornerRadius = (data.cornerRadius?.dpToPixels()
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)).toFloat()

            // If no colour is obtained from the data, the background and the stroke both fall back
            // to transparent, while strokeWidth is still passed as is.
            val bgColor = context?.getColorFromData(this.data?.snippetBg)
                ?: ContextCompat.getColor(context, R.color.color_transparent)

            val strokeColor = context?.getColorFromData(this.data?.borderColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)

            setStrokedBackgroundDefault(bgColor, cornerRadius, strokeColor, strokeWidth)

        } else {
            background = null
        }
    }
}

// Views of layout_v2_image_text_snippet_type_37, looked up by id.
private val View.leftImage: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.leftImage)
private val View.rightButton: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.rightButton)
private val View.title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
