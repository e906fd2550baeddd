/*
 * While the activity is alive, a scroll asks the fragment's listener to hide the keyboard and
 * removes the fragment's recycler listener from the RecyclerView; once the activity is finishing
 * or destroyed, scrolls do nothing.
 */
package app.gold.cart.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.utils.ActivityUtils
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment

class CartScrollListener(private val cartFragment: CyraTixFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        cartFragment.run {
            if (!ActivityUtils.isFinishingOrIsDestroyed(activity)) {
                listener?.hideKeyboard(null)
                recyclerView.removeOnScrollListener(recycler)
            }
        }
    }
}
