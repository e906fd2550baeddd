/*
 * Starts a pull-to-refresh. It sets the fragment's first-load flag again, which
 * ProfileAppBarObserver checks, then marks the view model refreshing and calls its refresh helper.
 */
package app.user.profile.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.user.profile.views.ProfileFragment

class ProfileRefreshListener(val fragment: ProfileFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.isFirstLoad = true
        fragment.viewModel?.let {
            it.setRefreshing(true)
            it.swipeRefreshHelper.refresh()
        }
    }
}
