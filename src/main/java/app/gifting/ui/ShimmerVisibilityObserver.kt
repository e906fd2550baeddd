/*
 * Shows and animates the shimmer placeholder while the bound flag is true, and hides and stops it
 * when false.
 */
package app.gifting.ui

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.gifting.GiftingFragment
import com.zomato.ui.lib.molecules.ShimmerView
import androidx.lifecycle.Observer

class ShimmerVisibilityObserver<T>(private val fragment: GiftingFragment) : Observer<T> {
    override fun onChanged(shouldShowShimmer: T) {
        (shouldShowShimmer as Boolean?)?.let {
            (fragment.view?.findViewById<View>(R.id.shimmerView) as ShimmerView?)?.apply {
                // A null flag or a missing shimmerView changes nothing.
                if (it) {
                    visibility = View.VISIBLE
                    startShimmer()
                } else {
                    visibility = View.GONE
                    stopShimmer()
                }
            }
        }
    }
}
