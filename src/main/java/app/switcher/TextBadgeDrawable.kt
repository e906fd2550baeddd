/*
 * Draws a short text label centred on a rounded rectangle, with the text sized to fill the
 * drawable's height. The Builder sets theme-based paints, padding and corner radius, then lets
 * callers override text, size, colours and font. build returns the very instance the Builder has
 * been configuring, so later setter calls still change that drawable.
 */
package app.switcher

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.zomato.sushilib.R
import app.ui.theme.ThemeAttributeUtils

class TextBadgeDrawable : Drawable() {

    /**
     * The background rectangle runs from (-padding, -padding) to the bounds' right and bottom plus
     * padding, while the text stays inside the bounds.
     */
    var padding: Float = 0f
    var text: String = ""
    var cornerRadius: Float = 0f

    var textPaint: Paint = Paint()
    var backgroundPaint: Paint = Paint()
    /**
     * Reported as both intrinsic width and height; -1 means the drawable has no intrinsic size.
     */
    var size: Int = -1

    override fun draw(canvas: Canvas) {
        // Text size follows the bounds on each draw, so a taller badge gets larger text.
        textPaint.textSize = bounds.height().toFloat()
        val textRect = Rect()
        textPaint.getTextBounds(text, 0, text.length, textRect)
        // This baseline centres the text's measured box vertically. With height 40 and a text box
        // of height 30 whose bottom is 8 below the baseline, yPos = 5 + 30 - 8 = 27.
        val yPos = (bounds.height() - textRect.height()) / 2f + textRect.height() - textRect.bottom

        canvas.drawRoundRect(-padding, -padding, bounds.right + padding, bounds.bottom + padding, cornerRadius, cornerRadius,  backgroundPaint)

        canvas.drawText(
            text,
            bounds.width() / 2f,
            yPos,
            textPaint)
    }

    /**
     * Only the text paint's alpha changes; the background stays as is, and getOpacity reads this
     * same alpha.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    override fun getOpacity(): Int {
        return when (textPaint.alpha) {
            0 -> PixelFormat.TRANSPARENT
            0xFF -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    class Builder(val context: Context) {
        var drawable: TextBadgeDrawable = TextBadgeDrawable()

        init {
            drawable.textPaint.typeface = ThemeAttributeUtils.getFontFromAttr(context, R.attr.fontFamily)
            drawable.textPaint.textAlign = Paint.Align.CENTER
            drawable.textPaint.isUnderlineText = false
            drawable.textPaint.color =
                ThemeAttributeUtils.getColorFromAttr(context, android.R.attr.textColorPrimary)
            drawable.textPaint.isAntiAlias = true

            drawable.backgroundPaint.textAlign = Paint.Align.CENTER
            drawable.backgroundPaint.isUnderlineText = false
            drawable.backgroundPaint.color =
                ThemeAttributeUtils.getColorFromAttr(context, android.R.attr.textColorSecondary)
            drawable.backgroundPaint.isAntiAlias = true

            drawable.padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat()
            drawable.cornerRadius = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat()
        }

        fun setText(text: String) = apply { drawable.text = text }

        /** Sets the badge's intrinsic size (and so its text size) from a dimension resource. */
        fun setTextSize(dimenRes: Int) = apply { drawable.size = context.resources.getDimensionPixelSize(dimenRes) }

        fun setTextColor(color: Int) = apply { drawable.textPaint.color = color }

        fun setBackgroundColor(color: Int) = apply { drawable.backgroundPaint.color = color }

        fun setFontFamily(typeface: Typeface?) = apply { drawable.textPaint.typeface = typeface }

        fun build(): TextBadgeDrawable = drawable
    }

}
