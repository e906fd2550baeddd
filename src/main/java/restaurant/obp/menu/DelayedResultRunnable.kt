/*
 * Runnable that hides the fragment's shimmer placeholder and swaps the adapter's rows for the
 * given items; MenuResourceObserver posts it after a delay.
 */
package restaurant.obp.menu

import android.view.View
import com.application.zomato.R
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class DelayedResultRunnable(
        private val items: List<UniversalRvData>,
        private val observer: MenuResourceObserver<*>
) : Runnable {

    override fun run() {
        // If the fragment has no view when this runs, the shimmer step is skipped.
        observer.fragment.view?.findViewById<ShimmerView>(R.id.shimmerLayout)?.apply {
            visibility = View.GONE
        }

        observer.fragment.adapter?.replaceItems(items)
    }

}
