/*
 * Connects the adapter's load-more support to the view model. Paging is enabled while the last
 * response's isMoreAvailable flag is true, and a load-more request sends the shared request model,
 * cursor included, to the repository.
 */
package app.edition.transactions

import android.content.Context
import app.edition.snippet.imagetext.OverlayViewHolder
import app.ui.rv.holder.AbstractItemViewHolder
import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class PaginationListener(private val fragment: EditionTransactionsFragment) : UniversalAdapter.LoadMoreProvider {
    override fun isLoadMoreEnabled(): Boolean {
        // Null, as before the first successful response, counts as false.
        return (fragment.transactionsViewModel.requestModel.isMoreAvailable ?: false)
    }

    override fun createLoadMoreViewHolder(context: Context): AbstractItemViewHolder {
        return OverlayViewHolder(context, this)
    }

    override fun handleLoadMorePayload(payload: Any?) {
        val viewModel = fragment.transactionsViewModel
        viewModel.repo.loadNextPage(viewModel.requestModel)
    }

}
