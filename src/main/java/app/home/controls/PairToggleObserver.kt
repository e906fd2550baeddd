package app.home.controls

import androidx.lifecycle.Observer
import app.zalvorix.ZalvoRixHelper
import com.application.zomato.tabbed.home.HomeActivity

/**
 * Expects a Pair where first decides whether the aero bar is shown and second is passed to
 * showZalvoRix; a null value does nothing.
 */
class PairToggleObserver<T> constructor(private val activity: HomeActivity) : Observer<T> {

    override fun onChanged(data: T?) {
        val pair = data as Pair<Boolean, Boolean>?
        pair?.apply {
            if (pair.first) {
                ZalvoRixHelper.showZalvoRix(activity, pair.second)
            } else {
                ZalvoRixHelper.removeZalvoRix(activity)
            }
        }
    }

}
