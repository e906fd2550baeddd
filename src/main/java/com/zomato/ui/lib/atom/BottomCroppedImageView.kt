/*
 * Shows the bottom of an image and crops its top by rebuilding the image matrix each time the
 * view's frame is set. The drawable is scaled by a single factor chosen from the aspect ratios of
 * the drawable and the content area, which is the measured size minus padding. The strip at the
 * bottom of the drawable that fills that area at this scale is then mapped onto the whole content
 * area.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

class BottomCroppedImageView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZRoundedImageView(ctx, attributeSet, defStyleAttr, defStyleRes) {

    init {
        // The matrix built in setFrame only takes effect under the MATRIX scale type.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Without a drawable there is nothing to map, so the frame is set as usual.
        val drawable = drawable ?: return super.setFrame(l, t, r, b)

        val matrix = imageMatrix
        val paddingHorizontal = paddingStart + paddingEnd
        val paddingVertical = paddingTop + paddingBottom
        val scale: Float
        val viewWidth = measuredWidth - paddingHorizontal
        val viewHeight = measuredHeight - paddingVertical
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        // Cross-multiplying compares the two aspect ratios without dividing. Example: a 100x200
        // drawable in a 200x200 area gives 100*200 = 20000, which is not greater than 200*200 =
        // 40000. Scale is then 200/100 = 2, and the source top is 200 - 200/2 = 100, which is the
        // lower half of the drawable.
        scale = if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            viewHeight / drawableHeight.toFloat()
        } else {
            viewWidth / drawableWidth.toFloat()
        }

        // Map only the bottom part of the drawable onto the view, cropping away its top
        matrix.setRectToRect(
            /* source = */
            RectF(
                /* left = */
                0f,
                /* top = */
                drawableHeight - (viewHeight.toFloat() / scale),
                /* right = */
                drawableWidth.toFloat(),
                /* bottom = */
                drawableHeight.toFloat()
            ),
            /* dest = */
            RectF(
                /* left = */
                0f,
                /* top = */
                0f,
                /* right = */
                viewWidth.toFloat(),
                /* bottom = */
                viewHeight.toFloat()
            ),
            /* stf = */
            Matrix.ScaleToFit.FILL
        )
        // The matrix is assigned before super.setFrame, so the new frame is drawn with the crop
        // already in place.
        imageMatrix = matrix

        return super.setFrame(l, t, r, b)
    }
}
