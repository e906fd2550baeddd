/*
 * Image view on the corner-radius base that can force its measured size to a width-to-height
 * ratio, read from the aspectRatio attribute or set in code; -1 turns the adjustment off.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.R
import common.ui.kit.image.rounded.CornerRadiusTarget

open class ZRoundedImageView @JvmOverloads constructor(
    ctx: Context, set: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : CornerRadiusTarget(ctx, set, defStyleAttr, defStyleRes) {

    /**
     * Any assignment requests a new layout, so onMeasure re-applies the ratio.
     */
    var aspectRatio = -1f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val a = context.theme.obtainStyledAttributes(
            set, R.styleable.ZRoundedImageView, defStyleAttr, defStyleRes)
        aspectRatio = a.getFloat(R.styleable.ZRoundedImageView_aspectRatio, -1f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        aspectRatio
            .takeIf { it != -1f }
            ?.let {
                val origWidth = measuredWidth
                val origHeight = measuredHeight
                // If both sides measured zero, the base measurement stands.
                if (origWidth == 0 && origHeight == 0) return

                var newWidth = origWidth
                var newHeight = origHeight
                // With a measured width the height follows it: width 300 and ratio 1.5 give height
                // 200. Otherwise the width is derived from the height.
                if (origWidth > 0) {
                    newHeight = (newWidth / it).toInt()
                } else {
                    newWidth = (newHeight * it).toInt()
                }
                setMeasuredDimension(newWidth, newHeight)
            }
    }

    companion object
}
