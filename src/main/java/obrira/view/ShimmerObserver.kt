/*
 * Observer that drives the fragment's shimmer loading placeholder from a Boolean: true shows it
 * and starts the animation, false hides it and stops the animation.
 */
package obrira.view

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaFragment
import com.zomato.ui.lib.molecules.ShimmerView

internal class ShimmerObserver<T>(private val fragment: ObriRaFragment) : Observer<T> {
    override fun onChanged(show: T) {
        // A null value, or a fragment without a view, leaves the shimmer as it is.
        show?.let {
            val shimmer = fragment.view?.findViewById<ShimmerView>(R.id.shimmerView)
            if (shimmer != null) {
                // A non-null value that is not a Boolean makes this cast throw.
                if (show as Boolean) {
                    shimmer.visibility = View.VISIBLE
                    shimmer.startShimmerAnimation()
                } else {
                    shimmer.visibility = View.GONE
                    shimmer.stopShimmerAnimation()
                }
            }
        }
    }
}
