/*
 * Clips an ImageView through its view outline: the outline provider set at construction rounds the
 * view's current bounds by cornerRadius, and setting cornerRadius switches clipping on or off and
 * asks for a new outline.
 */
package common.ui.kit.image.rounded

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/**
 * An image view whose image is clipped to rounded corners of [cornerRadius] pixels (0: square).
 */
open class CornerRadiusTarget @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ImageView(ctx, set, defStyleAttr, defStyleRes) {

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            // A radius of 0 or less turns clipping off, so the image draws unclipped.
            clipToOutline = value > 0f
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
    }
}
