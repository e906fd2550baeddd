/*
 * Sizes the cart bottom sheet when posted: it derives a height from the screen height and the
 * fragment's ratio, then applies it to the overlay, the sheet's peek height and the view.
 */
package app.menucart.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.android.utils.ViewUtils
import f.j.b.f.h.a.um

class CartSheetRunnable(val cartFragment: CartFragment, private val view: View) : Runnable {
    override fun run() {
        // Example: a 2000 px screen with heightRatio 0.6 gives 1200 px.
        val totalOffset = (ViewUtils.getScreenHeight() * cartFragment.heightRatio).toInt()
        um.E3(cartFragment.overlayView, totalOffset)
        // Without a parent View the behavior setup is skipped, but the view is still resized.
        val parent = view.parent as? View
        parent?.let {
            BottomSheetBehavior.from(it)?.let { behavior ->
                behavior.peekHeight = totalOffset
                behavior.isHideable = true
                behavior.addBottomSheetCallback(CartBottomSheetCallback(cartFragment, totalOffset))
            }
        }
        ViewUtils.setViewHeight(view, totalOffset)
    }
}
