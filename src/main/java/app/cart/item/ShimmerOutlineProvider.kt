/*
 * Gives a view a rounded-rectangle outline covering its full width and height. The radius comes
 * from the shimmer corner radius dimension, and clipping is turned on so drawing is cut to that
 * outline.
 */
package app.cart.item

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerOutlineProvider(val shimmerLayout: ShimmerFrameLayout) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // A null view leaves everything unchanged. A null outline skips the shape but still
        // enables clipping below.
        view ?: return
        val cornerRadius =
            shimmerLayout.resources.getDimensionPixelOffset(R.dimen.shimmer_corner_radius).toFloat()
        outline?.setRoundRect(
            0,
            0,
            view.width,
            view.height,
            cornerRadius
        )
        view.clipToOutline = true
    }

}
