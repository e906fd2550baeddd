/*
 * Posted work that shows the switch-order tour tooltip, anchored on the header title. It runs only
 * while the fragment is added and its activity is neither finishing nor destroyed.
 */
package app.crystal.listeners

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import app.utils.ResourceHelper

class CrystalTourMessageRunnable(val fragment: CrystalFragment): Runnable {
    override fun run() {
        // Returning early when the fragment is detached keeps getString and requireView from
        // throwing.
        if (!fragment.isAdded) return
        fragment.activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                ViewUtils.showTooltipWithOptions(fragment.context, fragment.requireView().findViewById<ZTextView>(R.id.header_title), 0, fragment.getString(R.string.tour_message_switch_order), ResourceHelper.getString(R.string.ok), true, true, true, false, null)
            }
        }
    }

}
