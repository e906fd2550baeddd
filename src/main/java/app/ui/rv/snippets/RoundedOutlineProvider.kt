/*
 * Gives a view a rounded-rectangle outline matching its current width and height, with the base
 * corner radius, and turns on clipping to that outline.
 */
package app.ui.rv.snippets

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.ui.lib.R

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (view == null) {
            return
        }
        outline?.setRoundRect(
            Rect(0, 0, view.width, view.height),
            view.context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
                .toFloat()
        )
        view.clipToOutline = true
    }
}
