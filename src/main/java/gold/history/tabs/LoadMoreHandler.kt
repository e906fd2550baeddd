/*
 * Lets the load-more loader ask the fragment's viewModel whether more data may be fetched, and
 * when it fires, fetch from the next start point.
 */
package gold.history.tabs

import app.home.observers.LoaderRendererProvider
import com.application.zomato.gold.newgold.history.GoldHistoryFragment

class LoadMoreHandler(private val fragment: GoldHistoryFragment) : LoaderRendererProvider() {

    override fun isLoadMoreEnabled(): Boolean {
        return fragment.viewModel.shouldfetchMoreData()
    }

    override fun handleLoadMorePayload(payload: Any?) {
        fragment.viewModel.fetch(fragment.viewModel.getNextStartPoint())
    }
}
