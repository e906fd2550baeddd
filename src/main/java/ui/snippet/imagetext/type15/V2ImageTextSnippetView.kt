/*
 * Renders a row with a title, two subtitles, an optional left image or icon glyph and a right
 * button from a V2ImageTextSnippetDataType15, and forwards taps to an Interaction. The constructor
 * inflates the layout and registers both click listeners once. setData then stores the item and
 * applies margins, padding, texts, image, icon and button. Both listeners read the stored item at
 * click time, so they report whatever setData last bound, or null before the first call. Text
 * indentation is decided last, from the visibility that the image and icon steps leave behind.
 */
package ui.snippet.imagetext.type15

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class V2ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType15> {
    /**
     * Holds the last bound item for the click listeners.
     */
    private var data: V2ImageTextSnippetDataType15? = null

    /**
     * Each of these getters runs findViewById on every access rather than caching the child.
     */
    private val title: ZTextView get() = findViewById(R.id.title)
    private val subtitle1: ZTextView get() = findViewById(R.id.subtitle1)
    private val subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
    private val leftImage: ZRoundedImageView get() = findViewById(R.id.leftImage)
    private val iconFont: ZIconFontTextView get() = findViewById(R.id.iconFont)
    private val rightButton: ZButton get() = findViewById(R.id.rightButton)

    init {
        // Inflation must come before the listener setup below, because the rightButton getter
        // looks up its child by id.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_15, this)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnClickListener { interaction?.onImageTextType15V2ActionClick(data) }
        rightButton.setOnClickListener { interaction?.onImageTextType15V2RightActionClick(data) }
    }

    override fun setData(data: V2ImageTextSnippetDataType15) {
        if (data != null) {
            this.data = data
            setMarginsFromResources(data.layoutConfig?.marginStart, data.layoutConfig?.marginTop, data.layoutConfig?.marginEnd, data.layoutConfig?.marginBottom)
            // Each side falls back to R.dimen.dimen_0 when layoutConfig or that field is null.
            setPadding(getPixelOffset(context, data.layoutConfig?.paddingStart
                    ?: R.dimen.dimen_0), getPixelOffset(context, data.layoutConfig?.paddingTop
                    ?: R.dimen.dimen_0), getPixelOffset(context, data.layoutConfig?.paddingEnd
                    ?: R.dimen.dimen_0), getPixelOffset(context, data.layoutConfig?.paddingBottom
                    ?: R.dimen.dimen_0))
            setZTextDataDefault(title, ZTextData.Companion.create(22, data.titleData))
            // The colorResId arguments supply default colors: grey for the first subtitle and blue
            // for the second.
            setZTextDataDefault(subtitle1, ZTextData.Companion.create(21, data.subtitleData, colorResId = R.color.sushi_grey_500))
            setZTextDataDefault(subtitle2, ZTextData.Companion.create(33, data.subtitle2Data, colorResId = R.color.sushi_blue_500))
            setImageDataOrHideDefault(leftImage, data.leftImageData)
            // The glyph shows only for a non-empty code; its color falls back to sushi_blue_500
            // when getColorFromData yields null.
            if (data.leftIconData?.code != null && data.leftIconData?.code?.isNotEmpty() == true) {
                iconFont.visibility = View.VISIBLE
                iconFont.text = data.leftIconData?.code
                iconFont.setTextColor(getColorFromData(iconFont.context, data.leftIconData?.color) ?: ContextCompat.getColor(context, R.color.sushi_blue_500))
            } else {
                iconFont.visibility = View.GONE
            }

            rightButton.setDataWithVisibility(data.button)

            // Without a left image or icon the texts start at the edge; otherwise they are indented
            if (leftImage.visibility == View.GONE && iconFont.visibility == View.GONE) {
                // Only the start padding changes; the top, right and bottom values are kept from
                // the current padding.
                title.setPadding(getPixelOffset(context, R.dimen.dimen_0), title.paddingTop, title.paddingRight, title.paddingBottom)
                subtitle1.setPadding(getPixelOffset(context, R.dimen.dimen_0), subtitle1.paddingTop, subtitle1.paddingRight, subtitle1.paddingBottom)
            } else {
                title.setPadding(getPixelOffset(context, R.dimen.sushi_spacing_page_side), title.paddingTop, title.paddingRight, title.paddingBottom)
                subtitle1.setPadding(getPixelOffset(context, R.dimen.sushi_spacing_page_side), subtitle1.paddingTop, subtitle1.paddingRight, subtitle1.paddingBottom)
            }
        }
    }
}
