/*
 * Passes overlay data to the fragment's overlay view and switches the main content to match. Any
 * non-zero overlay type hides the pager gradient, the list and the sticky header. Type 0 shows all
 * three again.
 */
package app.nutrition.product.ui

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView

class OverlayObserver(private val fragment: NutritionProductFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        t as NitroOverlayData?
        fragment.overlay?.setItem(t)
        // The overlay has already received the data by this point, and this branch needs it to be
        // non-null.
        if (t!!.overlayType != 0) {
            // requireView throws when the fragment has no view, so each change must arrive while
            // the view exists.
            fragment.requireView().findViewById<View>(R.id.viewPagerGradient).visibility = View.GONE
            fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.rv).visibility = View.GONE
            fragment.requireView().findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer).visibility =
                View.GONE
        } else {
            fragment.requireView().findViewById<View>(R.id.viewPagerGradient).visibility = View.VISIBLE
            fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.rv).visibility = View.VISIBLE
            fragment.requireView().findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer).visibility =
                View.VISIBLE
        }
    }
}
