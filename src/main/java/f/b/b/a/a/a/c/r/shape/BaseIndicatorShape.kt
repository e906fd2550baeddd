/*
 * Shared base for indicator shapes. It keeps selectedIndex, which the shapes here read as a pixel
 * length, and two anti-aliased paints whose colors the color setters change.
 */
package f.b.b.a.a.a.c.r.shape

import android.graphics.Paint

abstract class BaseIndicatorShape : IndicatorProvider {
    @JvmField
    var selectedIndex = 0
    val activePaint = Paint().apply { isAntiAlias = true }
    val inactivePaint = Paint().apply { isAntiAlias = true }

    override fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    override fun setActiveColor(activeColor: Int) {
        activePaint.color = activeColor
    }

    override fun setInactiveColor(inactiveColor: Int) {
        inactivePaint.color = inactiveColor
    }

    override fun getSelectedIndex() = selectedIndex
}
