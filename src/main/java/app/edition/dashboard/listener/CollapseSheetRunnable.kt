/*
 * Runnable that sets the fragment's bottom sheet, when present, to the collapsed state.
 */
package app.edition.dashboard.listener

import com.zomato.library.edition.dashboard.views.EditionDashboardFragment

class CollapseSheetRunnable(private val fragment : EditionDashboardFragment) : Runnable {
    override fun run() {
        // 4 is the collapsed state
        fragment.bottomSheetBehavior?.setState(4)
    }

}
