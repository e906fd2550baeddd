/*
 * Reports the timeline container's measured height to order actions through setSelectedPlan, and
 * uses 0 when the view or the container is missing.
 */
package app.crystal.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

class TimelineHeightUpdater(
    val fragment: CrystalFragmentV2,
) : Runnable {
    override fun run() {
        fragment.orderActions?.setSelectedPlan(
            fragment.view?.findViewById<ConstraintLayout?>(R.id.timeline_container)?.measuredHeight ?: 0
        )
    }
}
