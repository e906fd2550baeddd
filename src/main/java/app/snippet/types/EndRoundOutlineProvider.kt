package app.snippet.types

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds only the left corners: with width 200 and radius 16f, the rect spans 0 to 216
 * horizontally.
 */
class EndRoundOutlineProvider(val cornerRadius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The right edge reaches past the view by the radius, so the right corners fall outside it
        outline.setRoundRect(0, 0, view.width + cornerRadius.toInt(), view.height, cornerRadius)
    }
}
