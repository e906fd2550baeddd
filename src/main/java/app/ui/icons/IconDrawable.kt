package app.ui.icons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.ui.theme.ThemeUtils
import payments.zomato.baseui.R

class IconDrawable private constructor() : Drawable() {

    private val paint: Paint = Paint()
    var iconText: String = ""
    private var tintList: ColorStateList? = null
    /**
     * A value of -1 reports no intrinsic size, so the drawable takes whatever bounds it is given.
     */
    private var intrinsicSize: Int = -1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        // Only fully clear and fully solid alpha are reported as such; every other value counts as
        // translucent.
        return when (paint.alpha) {
            0 -> PixelFormat.TRANSPARENT
            0xFF -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun getIntrinsicHeight(): Int = intrinsicSize

    override fun getIntrinsicWidth(): Int = intrinsicSize

    override fun isStateful(): Boolean {
        return tintList != null
    }

    /**
     * Only a tint list makes the drawable stateful; the colour falls back to the current paint
     * colour when no state matches.
     */
    override fun onStateChange(state: IntArray): Boolean {
        val colorStateList = tintList
        if (colorStateList != null) {
            paint.color = colorStateList.getColorForState(state, paint.color)
            return true
        }
        return super.onStateChange(state)
    }

    override fun setTintList(tint: ColorStateList?) {
        tintList = tint
        // Applies the tint at once for the current state instead of waiting for the next state
        // change.
        onStateChange(state)
    }

    override fun draw(canvas: Canvas) {
        // The glyph is sized to fill the bounds height, so the icon scales with its bounds.
        paint.textSize = bounds.height().toFloat()
        val rect = Rect()
        paint.getTextBounds(iconText, 0, iconText.length, rect)
        // vertically centres the glyph's bounding box within the drawable bounds
        val baseline = bounds.top + (bounds.height() - rect.height()) / 2f + rect.height() - rect.bottom
        // The x value is the horizontal centre because the builder sets centre text alignment.
        canvas.drawText(iconText, bounds.left + bounds.width().toFloat() / 2, baseline, paint)
    }

    class Builder(private val context: Context) {

        /**
         * The constructor is private, so the builder is the only place that creates this drawable
         * and sets up its paint.
         */
        var drawable: IconDrawable = IconDrawable()
            private set

        init {
            drawable.paint.typeface = ThemeUtils.resolveTypefaceAttr(context, R.attr.fontFamilyIcon)
            drawable.paint.textAlign = Paint.Align.CENTER
            drawable.paint.isUnderlineText = false
            drawable.paint.color = ThemeUtils.resolveColorAttr(context, android.R.attr.textColorPrimary)
            drawable.paint.isAntiAlias = true
        }

        /** Sets the icon's intrinsic size from a dimension resource. */
        fun setIconSize(dimenRes: Int) {
            drawable.intrinsicSize = context.resources.getDimensionPixelSize(dimenRes)
        }

        /** Sets the icon font glyph that the drawable draws. */
        fun setIconCode(code: String) {
            drawable.iconText = code
        }

        /** Sets the icon font glyph, under the name some callers use. */
        fun setIconText(code: String) = setIconCode(code)

        /** Sets the glyph's colour (a colour value). */
        fun setIconColor(color: Int) {
            drawable.paint.color = color
        }

        /** The same setters under the names the form snippet uses; the size here is in pixels. */
        fun setIcon(code: String) = setIconCode(code)

        fun setColor(color: Int) = setIconColor(color)

        fun setSize(sizePx: Int) {
            drawable.intrinsicSize = sizePx
        }

        /** The same setters under the names the tag and renderer snippets use; the size here is in pixels. */
        fun setIconFont(code: String) = setIconCode(code)

        fun setIconFontColor(color: Int) = setIconColor(color)

        fun setIconFontSize(sizePx: Int) = setSize(sizePx)

        /** The same setters under the names the restaurant rows use (size as a dimension resource). */
        fun iconSize(dimenRes: Int) = setIconSize(dimenRes)

        fun iconFont(code: String) = setIconCode(code)

        val icon: IconDrawable get() = drawable

        val buttonIcon: IconDrawable get() = drawable

        fun build(): IconDrawable = drawable

    }

}
