/*
 * Wraps a ZTextView so that every text it shows is run through SpannableTextFormatter, together
 * with the icon strings, colors and sizes given last to setIconText. Those arrays are kept in
 * fields, so later plain setText calls are formatted with the same icons. All-caps is not left to
 * the view's own transformation. It is recorded in a flag that is passed to the formatter.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.snippet.types.SpannableTextFormatter

class ZIconSupportTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZTextView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * These stay null until setIconText runs, and null arrays are passed to the formatter as they
     * are.
     */
    private var iconTexts: Array<String>? = null
    private var iconColors: IntArray? = null
    private var iconSizes: FloatArray? = null
    private var allCaps: Boolean = false

    /**
     * When the style turned on the all-caps transformation, it is switched off here and remembered
     * in allCaps. The caps request then reaches the formatter instead of the view.
     */
    init {
        if (transformationMethod != null
            && transformationMethod.javaClass.simpleName == "AllCapsTransformationMethod"
        ) {
            super.setAllCaps(false)
            allCaps = true
        }
    }

    fun setIconText(text: CharSequence, iconTexts: Array<String>?, iconColors: IntArray?, iconSizes: FloatArray?) {
        this.iconTexts = iconTexts
        this.iconColors = iconColors
        this.iconSizes = iconSizes

        // This calls super.setText directly, so the already formatted text is not formatted a
        // second time by the override below.
        super.setText(
            SpannableTextFormatter.formatSpannedText(
                context,
                text,
                iconTexts,
                iconColors,
                iconSizes,
                allCaps,
                this.textSize,
                this.currentTextColor
            ),
            TextView.BufferType.SPANNABLE
        )
    }

    /**
     * The caps setting is only recorded. The view's own caps transformation always stays off.
     */
    override fun setAllCaps(allCaps: Boolean) {
        this.allCaps = allCaps
        super.setAllCaps(false)
    }

    /**
     * Every text set from outside is formatted with the currently stored icon arrays, text size
     * and text color. Null is passed to the superclass unchanged.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        var t: CharSequence? = null
        if (text != null) {
            t = SpannableTextFormatter.formatSpannedText(
                context,
                text,
                iconTexts,
                iconColors,
                iconSizes,
                allCaps,
                this.textSize,
                this.currentTextColor
            )
        }
        super.setText(t, type)

    }

    companion object {
    }

    /**
     * The name the order history cards use for [setIconText]: text with each "$" in place of an
     * icon glyph of iconTexts.
     */
    fun setTextWithIcon(text: CharSequence, iconTexts: Array<String>?, iconColors: IntArray?, iconSizes: FloatArray?) =
        setIconText(text, iconTexts, iconColors, iconSizes)
}
