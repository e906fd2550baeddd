/*
 * Draws indicator dots as circles through drawShape and as right-pointing triangles through draw.
 * Both are sized from selectedIndex and overflowSize, and the active paint is used only for state
 * 4. Colors are read from AppBridgeHolder's bridge once at construction and fall back to 0 when
 * there is no bridge.
 */
package f.b.b.a.a.a.c.r.shape

import android.graphics.Canvas
import android.graphics.Path
import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.dpToPixels

class DefaultIndicatorProvider : BaseIndicatorShape() {

    private val activeColor: Int =
        AppBridgeHolder.bridge?.getOptionalColor(R.color.sushi_grey_900) ?: 0
    private val inactiveColor: Int =
        AppBridgeHolder.bridge?.getOptionalColor(R.color.sushi_grey_400) ?: 0

    override fun getInactiveColor(): Int = inactiveColor

    override fun draw(
        canvas: Canvas?,
        centerX: Float,
        centerY: Float,
        translateX: Int,
        overflowState: Int?,
        overflowSize: Int
    ) {
        // States 2 and 1 shrink the triangle to 75% and 60%. With selectedIndex 20 and state 2,
        // size is 15 and left is centerX + 2.5 - translateX, which centers it in the
        // selectedIndex-wide span.
        val size = when (overflowState) {
            2 -> (selectedIndex * 0.75).toInt()
            1 -> (selectedIndex * 0.6).toInt()
            else -> selectedIndex
        }
        val left = centerX + ((selectedIndex - size) / 2f) - translateX
        val right = left + size
        val top = centerY - (size / 2f)
        val bottom = top + size
        val path = Path()
        path.close()
        path.moveTo(left, top)
        path.lineTo(left, bottom)
        path.lineTo(right, top + (size / 2))
        path.lineTo(left, top)
        canvas?.drawPath(path, when (overflowState) {
            4 -> activePaint
            else -> inactivePaint
        })
    }

    /**
     * Returns the color read at construction, not the paint's color after a later setActiveColor
     * call.
     */
    override fun getActiveColor(): Int = activeColor

    override fun getCenterX(finalPosition: Int): Float {
        return (finalPosition + (selectedIndex / 2f))
    }

    /**
     * Keys are the state codes 4 to 1 used by OverflowIndicatorModel; a lookup of state 0 finds no
     * entry.
     */
    override fun getSizeMap(): Map<Int, Int> = mapOf(
        4 to 6f.dpToPixels(),
        3 to 6f.dpToPixels(),
        2 to 4.5f.dpToPixels(),
        1 to 2f.dpToPixels()
    )

    override fun drawShape(
        canvas: Canvas?,
        centerX: Float,
        centerY: Float,
        translateX: Int,
        overflowState: Int?,
        overflowSize: Int
    ) {
        canvas?.drawCircle(
            centerX + (selectedIndex / 2f) - translateX, centerY, overflowSize / 2f,
            when (overflowState) {
                4 -> activePaint
                else -> inactivePaint
            })
    }

    override fun getIndicatorSize(): Int = 5f.dpToPixels()
}
