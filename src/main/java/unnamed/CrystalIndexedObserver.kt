package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment

/**
 * The crystal page's visibility streams, told apart by index: 0 the gold plan's header icon, 1 the
 * toolbar's right button, 2 the dimming overlay, 3 the error state (the orders list hides while it
 * shows), 4 the loading state (the bottom sheet hides while the page loads). A null value counts as
 * false; a view the layout lacks is skipped.
 */
class CrystalIndexedObserver<T>(private val index: Int, private val fragment: CrystalFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val visible = t as? Boolean ?: false
        val root = fragment.view ?: return
        val (id, shown) = when (index) {
            0 -> R.id.header_icon to visible
            1 -> R.id.right_button to visible
            2 -> R.id.fragment_alpha_overlay to visible
            3 -> R.id.orders_recycler_view to !visible
            4 -> R.id.bottom_sheet_fragment_container to !visible
            else -> return
        }
        root.findViewById<View>(id)?.visibility = if (shown) View.VISIBLE else if (index == 4) View.INVISIBLE else View.GONE
    }
}
