/*
 * Circular image view with an optional aspect ratio (width divided by height). After the normal
 * measure, it derives the height from the width, or the width from the height when the width is 0.
 * Example: a width of 300 at ratio 1.5 gives a height of 200.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import common.ui.sushi.image.base.RoundedImageBase

class ZCircularImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RoundedImageBase(
    ctx, attrs, defStyleAttr, defStyleRes
) {
    // -1 means that no aspect ratio is applied
    var aspectRatio: Float = -1f
        set(value) {
            field = value
            // Changing the ratio affects the measured size, so a new layout pass is requested.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        aspectRatio.takeIf { it != -1f }?.let {
            var width = measuredWidth
            var height = measuredHeight

            // If both dimensions are 0, nothing can be derived and the normal measure result
            // stands.
            if (width == 0 && height == 0) {
                // Neither width nor height are set
                return
            }

            if (width > 0) {
                height = (width / it).toInt()
            } else {
                width = (height * it).toInt()
            }

            setMeasuredDimension(width, height)
        }
    }
}
