package app.instructions.listeners

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The outline of a screen's bottom button bar: the bar's own bounds, so its elevation casts the
 * shadow along its edge while the scale animator presses it.
 */
class ButtonOutlineProvider(private val buttonView: View) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRect(0, 0, buttonView.width, buttonView.height)
    }
}
