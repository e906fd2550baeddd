package app.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A view (a snippet card) whose outline, and so its content, is clipped to rounded corners of
 * [cornerRadius] pixels (0: square).
 */
interface CornerRadiusView {

    var cornerRadius: Float
        get() = ((this as View).outlineProvider as? RoundedOutline)?.radius ?: 0f
        set(value) {
            val view = this as View
            view.outlineProvider = RoundedOutline(value)
            view.clipToOutline = true
        }

    /** The outline of the whole view with corners of [radius] pixels. */
    class RoundedOutline(val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
