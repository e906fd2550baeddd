/*
 * Runnable that hides the fragment's shimmer view and replaces the adapter's rows with the given
 * list, the same steps as DelayedResultRunnable but taking the fragment directly.
 */
package restaurant.obp.menu

import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ShimmerDismissRunnable(
    private val fragment: ObpBaseFragment,
    private val items: List<UniversalRvData>
) : Runnable {
    override fun run() {
        // When the fragment has no view, this step is skipped.
        fragment.view?.findViewById<ShimmerView>(R.id.shimmerLayout)?.apply {
            visibility = View.GONE
        }

        fragment.adapter?.replaceItems(items)
    }
}
