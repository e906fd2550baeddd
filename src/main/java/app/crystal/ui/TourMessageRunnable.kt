/*
 * Runnable that, if the fragment is still added and its activity is alive, shows a tooltip
 * anchored to the header title with the tour switch-order message and an OK label.
 */
package app.crystal.ui

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import app.utils.ResourceHelper

class TourMessageRunnable(val fragment: CrystalFragmentV2) : Runnable {
    override fun run() {
        fragment?.takeIf { it.isAdded }?.let {
            val activity = it.activity ?: return@let
            if (activity.isFinishing || activity.isDestroyed) return@let
            // The earlier checks keep requireView and getString from failing once the fragment is
            // detached, because a Runnable can run well after it was posted.
            ViewUtils.showTooltipWithOptions(
                it.context,
                it.requireView().findViewById<ZTextView>(R.id.header_title),
                0L,
                it.getString(R.string.tour_message_switch_order),
                ResourceHelper.getString2(R.string.ok),
                true,
                true,
                true,
                false,
                null
            )
        }
    }
}
