/*
 * Sends a back press to the history fragment's activity, but only while the fragment is added and
 * the activity is alive.
 */
package app.nutrition.history

import android.view.View
import com.zomato.library.nutrition.pages.history.GenericOrderHistoryFragment

class BackClickListener(val fragment: GenericOrderHistoryFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.onBackPressed()
    }
}
