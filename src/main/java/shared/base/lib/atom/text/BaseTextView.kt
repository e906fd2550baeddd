package shared.base.lib.atom.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.icons.IconDrawable
import app.ui.theme.ThemeUtils
import com.zomato.ui.lib.R

/**
 * The text view the UI kit's text atoms build on: picks the font for a weight and shows icon-font
 * glyphs as start or end drawables.
 */
open class BaseTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Size in pixels of the glyphs set by [setDrawableStartText] and [setDrawableEndText]; null
     * sizes them to the text.
     */
    open fun getIconSize(): Int? = null

    /**
     * Weights of 600 and up use the semi-bold font, 500 the medium one, lighter ones the regular
     * font (the fonts the theme names).
     */
    fun setTextFontWeight(weight: Int) {
        val attr = when {
            weight >= 600 -> R.attr.fontFamilySemiBold
            weight >= 500 -> R.attr.fontFamilyMedium
            else -> R.attr.fontFamilyRegular
        }
        typeface = ThemeUtils.resolveTypefaceAttr(context, attr)
    }

    fun setDrawableStartText(textView: TextView, text: String?) {
        val drawables = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelative(glyph(textView, text), drawables[1], drawables[2], drawables[3])
    }

    fun setDrawableEndText(textView: TextView, text: String?) {
        val drawables = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelative(drawables[0], drawables[1], glyph(textView, text), drawables[3])
    }

    /**
     * Tints the start, top, end and bottom drawables.
     */
    fun setCompoundDrawableColor(color: Int) {
        compoundDrawablesRelative.filterNotNull().forEach { it.setTint(color) }
    }

    /**
     * The glyph in the text's colour, or null (no drawable) for null text.
     */
    private fun glyph(textView: TextView, text: String?): IconDrawable? {
        if (text == null) return null
        val builder = IconDrawable.Builder(textView.context)
        builder.setIconCode(text)
        val drawable = builder.drawable
        val size = getIconSize() ?: textView.textSize.toInt()
        drawable.setBounds(0, 0, size, size)
        drawable.setTintList(textView.textColors)
        return drawable
    }
}
