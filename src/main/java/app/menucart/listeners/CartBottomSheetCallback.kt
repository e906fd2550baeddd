/*
 * Tells the cart fragment's communicator that the cart was dismissed once its bottom sheet reaches
 * the hidden state; slide progress is ignored.
 */
package app.menucart.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.CartFragment

class CartBottomSheetCallback(val fragment: CartFragment, i: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging, settling, expanded and collapsed states fall through with no effect.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.requireCommunicator().onCartDismissed()
        }
    }
}
