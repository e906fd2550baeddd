package f.b.b.a.a.a.c.r.shape

import android.graphics.Canvas

/**
 * Contract for indicator shapes: color and selectedIndex accessors, a map from state code to pixel
 * size, and two draw calls that take a center, a horizontal translation, a state and a size; the
 * implementations here use the active paint only for state 4.
 */
interface IndicatorProvider {
    fun draw(canvas: Canvas?, centerX: Float, centerY: Float, translateX: Int, overflowState: Int?, overflowSize: Int)
    fun setSelectedIndex(selectedIndex: Int)
    fun setActiveColor(activeColor: Int)
    fun setInactiveColor(inactiveColor: Int)
    fun getSelectedIndex(): Int
    fun getCenterX(finalPosition: Int): Float
    fun getActiveColor(): Int
    fun getInactiveColor(): Int
    fun getSizeMap(): Map<Int, Int>
    fun drawShape(canvas: Canvas?, centerX: Float, centerY: Float, translateX: Int, overflowState: Int?, overflowSize: Int)
    fun getIndicatorSize(): Int
}
