/*
 * Shows and animates the fragment's shimmer placeholder while the observed flag is true, and hides
 * it and stops the animation when the flag is false.
 */
package app.dialog

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.lib.molecules.ShimmerView
import androidx.lifecycle.Observer

class ShimmerVisibilityObserver<T>(
    private val fragment: OrderScheduleSelectorFragment
) : Observer<Boolean> {
    override fun onChanged(isVisible: Boolean?) {
        // A null emission, or a fragment without a view, leaves the shimmer as it is.
        isVisible?.let {
            fragment.view?.findViewById<ShimmerView>(R.id.shimmerView)?.apply {
                if (isVisible) {
                    visibility = View.VISIBLE
                    startShimmerAnimation()
                } else {
                    visibility = View.GONE
                    stopShimmerAnimation()
                }

            }
        }
    }
}
