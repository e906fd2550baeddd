package app.edition.dashboard.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import edition.dashboard.model.DashboardMeta

/**
 * Keeps the paging cursor of the latest loaded transactions, so the next page is asked for from
 * where they end, and lets the list ask for it again.
 */
class PageStateObserver(private val fragment: EditionDashboardFragment) : Observer<DashboardMeta?> {

    override fun onChanged(state: DashboardMeta?) {
        fragment.viewModel.pageState = state
        fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
    }
}
