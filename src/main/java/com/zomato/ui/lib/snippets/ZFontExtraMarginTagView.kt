/*
 * Draws one tag as text with an optional prefix icon on a solid or gradient background.
 * bindTagData first picks the text style and icon size from a size code. It then fills the text,
 * icon and background from TagData, or hides the whole view when the data is null. The chosen
 * style and size stay in fields, so they carry over to later binds.
 */
package com.zomato.ui.lib.snippets

import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.snippet.types.SpannableTextFormatter
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.content.Context

class ZFontExtraMarginTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val tagView: View

    private val textView: ZTextView
    private val iconView: ZTextView

    /**
     * Style code passed to ZTextData.create. It starts at 32 and only bindTagData changes it.
     */
    var textViewType = 32
    /**
     * Pixel size for the prefix icon glyph. Only the icon formatting reads it, not the main text.
     */
    private var textSize = context.getPixelOffset(R.dimen.sushi_textsize_200).toFloat()

    init {
        // When a non-null root is given, inflate attaches the layout to this view and returns this
        // view itself, so hiding tagView hides the whole tag.
        tagView = LayoutInflater.from(context).inflate(R.layout.tag_extra_margin_view, this)
        textView = tagView.findViewById(R.id.text)
        iconView = tagView.findViewById(R.id.icon)
    }

    fun bindTagData(tagData: TagData?, tagSize: Int) {
        // Example: tagSize 1 on a 320 dpi screen gives style 32 with dimen_13, because screens at
        // or below 400 dpi get the next size up. Any code other than 1 or 2 keeps the style and
        // size from the previous bind.
        if (tagSize == 1) {
            textViewType = 32
            textSize = context.getPixelOffset(R.dimen.dimen_12).toFloat()
            if (resources.displayMetrics.densityDpi <= 400) {
                textSize = context.getPixelOffset(R.dimen.dimen_13).toFloat()
            }
            iconView.setMarginsFromResourcesDefault(end = R.dimen.sushi_spacing_nano)
        } else if (tagSize == 2) {
            textViewType = 21
            textSize = context.getPixelOffset(R.dimen.dimen_11).toFloat()
            if (resources.displayMetrics.densityDpi <= 400) {
                textSize = context.getPixelOffset(R.dimen.dimen_12).toFloat()
            }
            iconView.setMarginsFromResourcesDefault(end = R.dimen.sushi_spacing_nano)
        }
        if (tagData != null) {
            tagView.visibility = VISIBLE
            tagData.tagText.apply {
                textView?.setZTextDataDefault(ZTextData.create(textViewType, text = this?.text, textColor = R.color.sushi_white))
            }
            // The icon is built from its code as formatted spanned text, in white at textSize, so
            // textSize must be set above first. Both drawables are cleared so that only this text
            // shows.
            if (!TextUtils.isEmpty(tagData.tagText?.prefixIcon?.code)) {
                iconView?.setTextDrawableStart(null)
                iconView?.setTextDrawableEnd(null)
                iconView?.text = SpannableTextFormatter.formatSpannedText(
                    context, "$ ",
                    arrayOf(tagData.tagText?.prefixIcon?.code ?: ""),
                    colors = null,
                    fontSizes = null,
                    allCaps = false,
                    defaultFontSizePx = textSize,
                    defaultColor = Color.WHITE
                )
                iconView?.visibility = VISIBLE
            } else {
                iconView?.visibility = View.GONE
            }
            // A gradient drawable takes priority over tagColorData. When neither yields a colour,
            // the background is transparent.
            val gradientColorData = tagData.gradientColorData
            val drawable = gradientColorData?.getLinearGradientColorDrawable(context)
            if (drawable != null) {
                tagView.background = drawable
            } else {
                tagView.setBackgroundColor(context.getColorFromData(tagData.tagColorData) ?: ContextCompat.getColor(context, R.color.color_transparent))
            }
        } else {
            tagView.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
