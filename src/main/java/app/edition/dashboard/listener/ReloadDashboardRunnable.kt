/*
 * Runnable that recomputes the dashboard fragment's bottom sheet peek when run.
 */
package app.edition.dashboard.listener

import com.zomato.library.edition.dashboard.views.EditionDashboardFragment

class ReloadDashboardRunnable(val fragment: EditionDashboardFragment) : Runnable {
    override fun run() {
        fragment.adjustBottomSheetPeek()
    }

}
