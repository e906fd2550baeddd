/*
 * Rounds the shimmer container's outline to the view's full bounds using the same corner dimension
 * as the card background, and turns on clipping so the shimmer stays inside the rounded corners.
 */
package app.cart.snippet.saving

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerOutlineProvider(val shimmerLayout: ShimmerFrameLayout): ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        if(view == null) {
            return
        }
        val cornerRadius = shimmerLayout.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        view.clipToOutline = true

    }
}
