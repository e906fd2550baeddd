/*
 * Draws an ImageTextSnippetDataType33 as a rounded, elevated card. The constructor inflates a
 * fixed layout into the card, then setData binds each data field to one child view and hides views
 * whose data is absent. The left slot shows either a Lottie animation loaded from a URL or a
 * static image. The subtitle is built with inline icons through SpannableTextFormatter. Child
 * views are looked up with findViewById on every access, so they work only after init has inflated
 * the layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.snippet.types.SpannableTextFormatter
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.createRoundedBackground
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class ZImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType33?> {
    // The views of the inflated layout, looked up by id.
    private val image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
    private val leftImage: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.leftImage)
    private val lottieImageAnimaation: com.zomato.ui.lib.animation.ZLottieAnimationView get() = findViewById(R.id.lottieImageAnimaation)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val title_tag: com.zomato.ui.lib.atom.ZTag get() = findViewById(R.id.title_tag)
    private val subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
    private val subtitle2: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle2)
    private val cancel: View get() = findViewById(R.id.cancel)


    init {
        // Must run before any child getter is used, including image a few lines below, because
        // each getter searches this inflated layout by id.
        View.inflate(context, R.layout.layout_image_text_snippet_type_33, this)

        val sushiSpacingMini = context.getPixelOffset(R.dimen.sushi_spacing_mini)
        elevation = sushiSpacingMini.toFloat()
        // With clipping off, children can draw outside the card's bounds, while the main image
        // alone is clipped to its own outline.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        image.clipToOutline = true
    }

    override fun setData(type: ImageTextSnippetDataType33?) {
        // A null item returns before any view is touched, so the card keeps whatever the previous
        // bind set.
        type ?: return

        // Without image data the main image is not reset and keeps its earlier content.
        type.imageData?.let {
            image?.setImageDataDefault(it)
        }

        // Falls back to the static left image when there is no animation to play
        type.leftImageData?.animationData?.takeIf { it.url.isNullOrEmpty().not() }?.let { animationData ->
            leftImage?.visibility = View.GONE
            lottieImageAnimaation?.visibility = View.VISIBLE
            lottieImageAnimaation?.setAnimationFromUrl(animationData.url.orEmpty())
            lottieImageAnimaation?.playAnimation()
        } ?: run {
            // Reached when there is no left image, no animation data, or an empty animation URL,
            // and setImageDataOrHide then shows the static image or hides it.
            lottieImageAnimaation?.visibility = View.GONE
            leftImage?.setImageDataOrHide(type.leftImageData, 1f)
        }

        // Missing or unresolvable colour data falls back to sushi_white, and the card is rounded
        // with the page-side spacing as its radius.
        val bgColor = context.getColorFromData(type.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)

        val radius = context.getPixelOffset(R.dimen.sushi_spacing_page_side)
        setRoundedBackground(this, bgColor, radius.toFloat())

        title_tag.setZTagDataWithVisibility(
            ZTagData.fromTagData(
                type.tag
            )
        )

        // The tag's own colour data wins, with sushi_purple_900 as the fallback, and the
        // background gets a dimen_0 corner radius.
        val tagBackgroundColor = context.getColorFromData(type.tag?.tagColorData) ?: ContextCompat.getColor(context, R.color.sushi_purple_900)

        title_tag.createRoundedBackground(tagBackgroundColor, context.getPixelOffset(R.dimen.dimen_0))

        title.setMarkdownTextData(
            ZTextData.fromTextData(
                type = 23,
                textData = type.titleData,
                maxLines = 3
            )
        )
        // Only the subtitle is built by hand; without subtitle data it is hidden.
        type.subtitleData?.let {
            subtitle.visibility = View.VISIBLE
            val text = it.text
            val textColor = context.getColorFromData(it.color) ?: ContextCompat.getColor(context, R.color.sushi_black)
            val iconEnd = it.suffixIcon?.code
            val iconStart = it.prefixIcon?.code
            val builder = StringBuilder()
            val icons = ArrayList<String>()
            // Each "$" placeholder and its icon code are added in the same order, prefix first.
            // For example, prefix a, suffix b and text Hi give "$  Hi  $" with icons [a, b].
            if (!iconStart.isNullOrEmpty()) {
                builder.append("$").append(" ").append(" ")
                icons.add(iconStart)
            }
            builder.append(text)
            if (!iconEnd.isNullOrEmpty()) {
                builder.append(" ").append(" ").append("$")
                icons.add(iconEnd)
            }
            val textSize = subtitle.context.getPixelOffset(R.dimen.sushi_textsize_300)
            val formattedString = SpannableTextFormatter.formatSpannedText(
                subtitle.context,
                builder,
                icons.toTypedArray(),
                null,
                null,
                false,
                textSize.toFloat(),
                textColor
            )
            subtitle.text = formattedString
            // Falls back to size type 12 and to 3 lines when the font or maxLines is missing.
            subtitle.setTextViewType(it.font?.getTextSizeFromData() ?: 12)
            subtitle.setTextColor(context.getColorFromData(it.color) ?: ContextCompat.getColor(context, R.color.sushi_black))
            subtitle.maxLines = it.maxLines ?: 3
        } ?: run {
            subtitle.visibility = View.GONE
        }

        subtitle2.setZTextDataDefault(
            ZTextData.fromTextData(
                type = 12,
                textData = type.subtitle2Data,
                maxLines = 3
            )
        )

        // Only a value of exactly 1 shows the cancel view; null, 0 and every other number hide it.
        type.shouldShowCross?.takeIf { it == 1 }?.let {
            cancel.visibility = View.VISIBLE
        } ?: run {
            cancel.visibility = View.GONE
        }
    }
}
