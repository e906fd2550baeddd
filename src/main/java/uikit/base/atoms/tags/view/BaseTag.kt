/*
 * Draws a one-line centred label on a single GradientDrawable that the setters change in place.
 * The corners depend on type, text size and padding, so setTagSize and setTagType both recompute
 * them, and either call order ends with the right radius. The icon helpers work on the TextView
 * passed in, not on this tag.
 */
package uikit.base.atoms.tags.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.ui.icons.IconDrawable
import com.zomato.ui.lib.R

/**
 * A tag: short text on a filled, optionally bordered, rounded background. Sizes: large 0,
 * medium 1, small 2, tiny 3, nano 4; type 1 is a capsule, other types have small rounded corners.
 */
open class BaseTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {

    private val shape = GradientDrawable()

    private var tagColor: Int = Color.TRANSPARENT

    private var tagType: Int = 0

    init {
        background = shape
        gravity = Gravity.CENTER
        maxLines = 1
    }

    fun setTagSize(size: Int) {
        // Horizontal padding is twice the vertical: if the size's spacing resolves to 4px, the
        // padding is 8, 4, 8, 4. Sizes above 3 or below 0 take the 050 text size and the nano
        // spacing.
        val (textSizeRes, paddingRes) = when (size) {
            0 -> R.dimen.sushi_textsize_400 to R.dimen.sushi_spacing_macro
            1 -> R.dimen.sushi_textsize_300 to R.dimen.sushi_spacing_micro
            2 -> R.dimen.sushi_textsize_200 to R.dimen.sushi_spacing_micro
            3 -> R.dimen.sushi_textsize_100 to R.dimen.sushi_spacing_nano
            else -> R.dimen.sushi_textsize_050 to R.dimen.sushi_spacing_nano
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeRes))
        val padding = resources.getDimensionPixelOffset(paddingRes)
        setPadding(padding * 2, padding, padding * 2, padding)
        // Comes after the text size and padding change, so a capsule radius uses the new height.
        applyCorners()
    }

    fun setTagType(type: Int) {
        tagType = type
        applyCorners()
    }

    fun setTagColor(color: Int) {
        tagColor = color
        shape.setColor(color)
    }

    fun getTagColor(): Int = tagColor

    private var borderColor: Int = Color.TRANSPARENT

    // Border width in pixels; until set, the border_stroke_width dimension.
    private var borderStrokeWidth: Int? = null

    fun setBorderColor(color: Int) {
        borderColor = color
        shape.setStroke(borderStrokeWidth ?: resources.getDimensionPixelSize(R.dimen.border_stroke_width), color)
    }

    fun setBorderStrokeWidth(width: Int) {
        borderStrokeWidth = width
        // Uses the stored colour, which stays transparent until setBorderColor runs, so a width
        // set first shows no border.
        shape.setStroke(width, borderColor)
    }

    fun setCompoundDrawableColor(color: Int) {
        // Tints only the drawables present now; a glyph added later takes the text colour instead.
        compoundDrawablesRelative.filterNotNull().forEach { it.setTint(color) }
    }

    fun applyPrefixIcon(view: TextView, code: String?) {
        val drawables = view.compoundDrawablesRelative
        // Relative drawables come as start, top, end, bottom; a null or empty code puts null at
        // start, which removes the prefix icon.
        view.setCompoundDrawablesRelative(glyph(view, code), drawables[1], drawables[2], drawables[3])
    }

    fun applySuffixIcon(view: TextView, code: String?) {
        val drawables = view.compoundDrawablesRelative
        view.setCompoundDrawablesRelative(drawables[0], drawables[1], glyph(view, code), drawables[3])
    }

    private fun applyCorners() {
        // Capsule example: a text size of 28px with 6px top and bottom padding gives a radius of
        // (28 + 6 + 6) / 2 = 20.
        shape.cornerRadius = if (tagType == 1) {
            // A capsule: half the height the tag takes for its text and padding.
            (textSize + paddingTop + paddingBottom) / 2f
        } else {
            resources.getDimension(R.dimen.sushi_spacing_micro)
        }
    }

    private fun glyph(view: TextView, code: String?): IconDrawable? {
        if (code.isNullOrEmpty()) return null
        val builder = IconDrawable.Builder(view.context)
        builder.setIconCode(code)
        val drawable = builder.drawable
        val size = view.textSize.toInt()
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so the icon is sized
        // here to a square one text size wide.
        drawable.setBounds(0, 0, size, size)
        drawable.setTint(view.currentTextColor)
        return drawable
    }
}
