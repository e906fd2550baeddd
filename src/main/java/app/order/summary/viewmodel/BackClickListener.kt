/*
 * Forwards a click to the back handling of the fragment's activity, and does nothing when the
 * fragment has no activity.
 */
package app.order.summary.viewmodel

import android.view.View
import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryFragment

class BackClickListener(val fragment: GenericOrderSummaryFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.activity?.onBackPressed()
    }
}
