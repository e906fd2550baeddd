package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.android.utils.ViewUtils
import f.j.b.f.h.a.um

/**
 * Resizes the cart overlay to the fragment's share of the screen height.
 */
class CartOverlayRunnable(val host: CartOverlayObserver<*>) : Runnable {
    /**
     * Example: a height ratio of 0.6 on a 2000 px screen gives 1200 px, truncated toward zero.
     */
    override fun run() {
        um.E3(
            CartFragment.requireOverlayView(host.fragment),
            (host.fragment.heightRatio * ViewUtils.getScreenHeight()).toInt(),
        )
    }
}
