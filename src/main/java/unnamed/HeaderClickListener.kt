package unnamed

import android.view.View
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/**
 * The V2 crystal page's header clicks, by mode as on the first crystal page: 0 to 2 (the header's
 * subtitle, title and icon) close the overlay shown over the page, 3 (the dimming overlay) hides
 * the loader, 4 (the toolbar's back arrow) goes back unless the activity is already finishing.
 */
class HeaderClickListener(private val mode: Int, private val fragment: CrystalFragmentV2) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0, 1, 2 -> fragment.viewModel?.dismissOverlay()
            3 -> fragment.viewModel?.hideLoader()
            4 -> fragment.activity?.takeIf { !it.isFinishing }?.onBackPressed()
        }
    }
}
