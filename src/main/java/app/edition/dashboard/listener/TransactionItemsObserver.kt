package app.edition.dashboard.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Fills the dashboard's transaction list. Mode 0 (the summary) and mode 1 (a month picked in the
 * switcher) replace the list; mode 2 (the next page) adds to it. A null list changes nothing.
 */
class TransactionItemsObserver(private val mode: Int, private val fragment: EditionDashboardFragment) :
    Observer<List<UniversalRvData>?> {

    override fun onChanged(items: List<UniversalRvData>?) {
        items ?: return
        if (mode == 2) {
            fragment.adapter.addItems(items)
            fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        } else {
            fragment.setTransactionItems(items)
        }
    }
}
