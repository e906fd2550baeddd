/*
 * Relays sheet events to the fragment's addBookingResult: state 2 calls trackScreenView, and state
 * 4 calls selectTab with the sheet's current peek height. Both are skipped while
 * suppressSheetCallbacks is set.
 */
package app.crystal.listeners

import android.view.View
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment
import com.zomato.library.mediakit.behaviour.ViewPagerBottomSheetBehavior

class CrystalBottomSheetCallback(val behavior: ViewPagerBottomSheetBehavior<*>, val fragment: CrystalFragment) : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == 2) {
            if (!fragment.suppressSheetCallbacks) {
                fragment.addBookingResult?.trackScreenView()
            }
        }
        if (newState == 4) {
            if (!fragment.suppressSheetCallbacks) {
                fragment.addBookingResult?.selectTab(behavior.peekHeight)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Slides are forwarded even while suppressSheetCallbacks is set. A null result or a null
        // offset holder drops the value.
        fragment.addBookingResult?.getScrollOffset()?.value = (slideOffset)
    }

}
