/*
 * Supplies a view outline, optionally inset by padding, shaped as a centred circle or a rounded
 * rectangle.
 */
package app.ui.shape

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

// shape: 0 gives a circle centred in the view, 1 a rounded rectangle
class ShapeOutlineProvider(
    private val shape: Int = 1,
    var cornerRadius: Float = 0f,
    var clipToPadding: Boolean = false) : ViewOutlineProvider() {
    /**
     * These hold the last computed bounds, and each getOutline call overwrites them.
     */
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0

    override fun getOutline(view: View?, outline: Outline?) {
        view?.let {
            left = if (clipToPadding) it.paddingLeft else 0
            top = if (clipToPadding) it.paddingTop else 0
            // The if expression is the right operand, so this is the width minus the right
            // padding, or the full width when not clipping to padding.
            right = it.width - if (clipToPadding) it.paddingRight else 0
            bottom = it.height - if (clipToPadding) it.paddingBottom else 0

            if (shape == 0) {
                // The shorter side sets the radius: a 100×60 area gives radius 30 centred at (50,
                // 30), so the bounds become 20..80 by 0..60.
                val radius = (min(right - left, bottom - top)) / 2
                val centerX = (right + left) / 2
                val centerY = (bottom + top) / 2
                left = centerX - radius
                top = centerY - radius
                right = centerX + radius
                bottom = centerY + radius
            }

            when (shape) {
                0 -> outline?.setOval(left, top, right, bottom)
                1 -> outline?.setRoundRect(left, top, right, bottom, cornerRadius)
                else -> Unit
            }
        }

    }
}
