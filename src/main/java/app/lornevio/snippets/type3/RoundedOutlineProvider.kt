/*
 * Supplies the rounded outline for info header rows. It reads the corner radius dimension from the
 * renderer each time an outline is needed and clips the view to that outline.
 */
package app.lornevio.snippets.type3

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.ui.lib.utils.setClipRoundOutline

class RoundedOutlineProvider(private val renderer: InfoHeaderRenderer) :
    ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        view?.apply {
            // getDimensionPixelOffset truncates to whole pixels, so a dimension of 12.6px gives a
            // radius of 12f.
            setClipRoundOutline(this, context.resources.getDimensionPixelOffset(renderer.layoutResId).toFloat())
            clipToOutline = true
        }
    }
}
