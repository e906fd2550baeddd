/*
 * Horizontal snippet row that inflates a layout holding an image and a title, then fills both from
 * ImageTextSnippetDataType35 on each setData call. Taps reach the interaction listener only when
 * the data has a click action; otherwise the row is marked non-clickable. When the data has a
 * snippet background, the row gets a stroked background with a resolved corner radius; otherwise
 * its background is cleared.
 */
package app.snippet.imagetext.type35

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.ui.animation.DataReceiver

class Type35View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Type35ClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ImageTextSnippetDataType35> {

    /**
     * Read once in init from stepper_stroke_width and reused for every stroked background this
     * view draws.
     */
    private var strokeWidth = 0

    init {
        // Inflation must come before image is touched below, because the image and bannerTitle
        // properties look children up by id under this view and find nothing until the layout is
        // inflated.
        View.inflate(context, R.layout.layout_image_text_snippet_type_35, this)
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)

        orientation = HORIZONTAL
        image.aspectRatio = 1f
        clipChildren = false

        // The left side uses macro spacing; top, right and bottom all use page-side spacing.
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).let {
            setPadding(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), it, it, it)
        }
    }

    internal var snippetData: ImageTextSnippetDataType35? = null
    override fun setData(data: ImageTextSnippetDataType35) {

        data ?: return

        image.setImageDataOrHideDefault(data.imageData)

        // Title uses text type 22 in black, is capped at two lines and keeps the prefix and suffix
        // from titleData.
        bannerTitle.setZTextDataDefault(ZTextData.create(
                22, data.titleData, suffixText = data.titleData?.suffixText, prefixText = data.titleData?.prefixText,
                colorResId = R.color.sushi_black, maxLines = 2))

        // The listener is set again on each bind and captures this data instance, so a tap reports
        // the most recently bound data; with no click action the row is only marked non-clickable.
        data.clickAction?.let {
            isClickable = true
            setOnClickListener {
                interaction?.onImageTextType35Click(data)
            }
        } ?: run {
            isClickable = false
        }

        // Stored before the background block, which reads it; internal so other code in the module
        // can read the last bound data.
        snippetData = data

        if (snippetData?.snippetBg != null) {
            // ROUNDED uses the snippet's own cornerRadius and falls back to corner_radius_base
            // when that is null; every other corner type uses corner_radius_base.
            val cornerRadius = if(snippetData?.cornerType == CornerType.ROUNDED) snippetData?.cornerRadius
                    ?: context?.resources?.getDimensionPixelOffset(R.dimen.corner_radius_base)?.toFloat()
            else  context?.resources?.getDimensionPixelOffset(R.dimen.corner_radius_base)?.toFloat()

            // Fill resolves from snippetBg and stroke from borderColor; either one falls back to
            // sushi_grey_100 when its color cannot be resolved, so data without borderColor gets a
            // grey border.
            setStrokedBackgroundDefault(
                    view = this,
                    bgColor = (context?.let { it.getColorFromData(snippetData?.snippetBg) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
                    } ?: ContextCompat.getColor(context, R.color.sushi_grey_100)),
                    cornerRadius = cornerRadius!!,
                    strokeColor = (context?.let { it.getColorFromData(snippetData?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
                    } ?: ContextCompat.getColor(context, R.color.sushi_grey_100)),
                    strokeWidth = strokeWidth)
        } else {
            // Cleared so that a view rebound with data lacking snippetBg does not keep the
            // background from an earlier bind.
            background = null
        }
    }
}

// Views of layout_image_text_snippet_type_35, looked up by id.
private val View.bannerTitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.bannerTitle)
/**
 * Resolved with findViewById on every access rather than cached.
 */
private val View.image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
