package app.snippet.types

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds only the bottom corners: with a 16f radius, the rect runs from -16 to the view height.
 */
class TopRoundOutlineProvider(val cornerRadius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The top edge sits above the view by the radius, so the top corners fall outside it
        outline.setRoundRect(0, -cornerRadius.toInt(), view.width, view.height, cornerRadius)
    }
}
