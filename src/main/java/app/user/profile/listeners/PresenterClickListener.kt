/*
 * On click, shows the presenter's loader if the user is logged in and otherwise refreshes its
 * data. A null presenter ignores clicks.
 */
package app.user.profile.listeners

import android.view.View
import app.user.home.HomeUserCallbacks

class PresenterClickListener(private val presenter: HomeUserCallbacks?) : View.OnClickListener {
    override fun onClick(arg0: View) {
        if (presenter != null) if (presenter.isLoggedIn()) presenter.showLoader() else presenter.refreshData()
    }
}
