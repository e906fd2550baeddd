/*
 * Crops an ImageView to the oval that fits its bounds, using an outline provider and outline
 * clipping set once at construction; the oval spans width by height, so only a square view shows a
 * circle.
 */
package common.ui.sushi.image.base

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/**
 * An image view that shows its image cropped to a circle.
 */
open class RoundedImageBase @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ImageView(ctx, attrs, defStyleAttr, defStyleRes) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    }
}
