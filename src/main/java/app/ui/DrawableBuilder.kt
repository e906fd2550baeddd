/*
 * Builds a rectangle GradientDrawable from the fill, corner and stroke settings. When a ripple
 * color is set, the rectangle is wrapped in a RippleDrawable. Set the properties before calling
 * build, and each call creates new drawables.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Px

class DrawableBuilder {
    @ColorInt
    var rippleColor: Int = 0

    @ColorInt
    var fillColor: Int = 0

    @ColorInt
    var strokeColor: Int = 0

    @Px
    var strokeWidth: Int = 0

    var cornerRadius: Float = 0f

    fun build(): Drawable {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(fillColor)
            // Radius and stroke apply only when positive. Zero keeps square corners and no border.
            if (this@DrawableBuilder.cornerRadius > 0) setCornerRadius(this@DrawableBuilder.cornerRadius)
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }

        return when {
            // A ripple color of 0 means no ripple. Otherwise the shape becomes the ripple's
            // content.
            rippleColor != 0 -> {
                RippleDrawable(
                    ColorStateList.valueOf(rippleColor), drawable, null
                )
            }
            else -> drawable
        }
    }
}
