/*
 * Draws indicator marks as flat rectangles. draw just delegates to drawShape, which paints a bar
 * selectedIndex wide and rectHeight tall below centerY. Dimensions and colors are read from
 * AppBridgeHolder's bridge once at construction, with 0 when there is no bridge.
 */
package f.b.b.a.a.a.c.r.shape

import android.graphics.Canvas
import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.dpToPixels

class SquareIndicatorProvider : BaseIndicatorShape() {

    private val rectHeight: Int =
        AppBridgeHolder.bridge?.getDimensionPx(R.dimen.spacing_between_3dp) ?: 0
    private val firstOffset: Float =
        (AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_spacing_femto) ?: 0).toFloat()
    private val activeColor: Int =
        AppBridgeHolder.bridge?.getOptionalColor(R.color.sushi_black) ?: 0
    private val inactiveColor: Int =
        AppBridgeHolder.bridge?.getOptionalColor(R.color.sushi_grey_200) ?: 0

    override fun getInactiveColor(): Int = inactiveColor

    override fun draw(
        canvas: Canvas?,
        centerX: Float,
        centerY: Float,
        translateX: Int,
        overflowState: Int?,
        overflowSize: Int
    ) {
        drawShape(canvas, centerX, centerY, translateX, overflowState, overflowSize)
    }

    override fun getActiveColor(): Int = activeColor

    override fun getCenterX(finalPosition: Int): Float {
        // The first mark sits at the fixed firstOffset. The others shift right by half of
        // selectedIndex and left by half of rectHeight, so with selectedIndex 24 and rectHeight 3,
        // position 30 gives 40.5.
        return if (finalPosition == 0) {
            firstOffset
        } else {
            (finalPosition + (selectedIndex / 2f) - rectHeight / 2f)
        }
    }

    override fun getSizeMap(): Map<Int, Int> = mapOf(
        4 to 12f.dpToPixels(),
        3 to 9f.dpToPixels(),
        2 to 6.75f.dpToPixels(),
        1 to 3f.dpToPixels()
    )

    override fun drawShape(
        canvas: Canvas?,
        centerX: Float,
        centerY: Float,
        translateX: Int,
        overflowState: Int?,
        overflowSize: Int
    ) {
        // Every state gets the same bar size, since overflowSize plays no part here; only the
        // paint differs.
        val left = centerX - translateX
        val right = left + selectedIndex
        val bottom = centerY + rectHeight
        
        canvas?.drawRect(left, centerY, right, bottom,
            when (overflowState) {
                // Only state 4 uses activePaint. Every other state, null included, uses
                // inactivePaint.
                4 -> activePaint
                else -> inactivePaint
            })
    }

    override fun getIndicatorSize(): Int = 4.5f.dpToPixels()
}
