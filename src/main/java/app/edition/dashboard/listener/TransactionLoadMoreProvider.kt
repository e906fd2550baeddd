package app.edition.dashboard.listener

import android.content.Context
import app.edition.snippet.imagetext.OverlayViewHolder
import app.ui.rv.holder.AbstractItemViewHolder
import com.zomato.library.edition.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import edition.EditionApiConstants
import edition.dashboard.viewmodel.SecondaryDashboardCallback2

/**
 * Pages the dashboard's transactions: more are asked for while the last loaded page says more are
 * available, from the cursor it ended at.
 */
class TransactionLoadMoreProvider(private val fragment: EditionDashboardFragment) : UniversalAdapter.LoadMoreProvider {

    override fun isLoadMoreEnabled(): Boolean = fragment.viewModel.pageState?.success == true

    override fun createLoadMoreViewHolder(context: Context): AbstractItemViewHolder = OverlayViewHolder(context, this)

    override fun handleLoadMorePayload(payload: Any?) {
        val viewModel = fragment.viewModel
        val state = viewModel.pageState ?: return
        // The page state holds the response's cursor fields under other names (see toPageState).
        val request = EditionDashboardRequestModel(
            null, state.errorSubtitle, state.success, state.code, state.status, state.message, state.errorTitle,
            viewModel.forceRefresh, viewModel.pageSource
        )
        viewModel.repository.sectionResult.postValue(com.zomato.commons.network.Resource.loading())
        viewModel.repository.apiService.postDashboard(EditionApiConstants.primaryDashboardEndpoint, request)
            .enqueue(SecondaryDashboardCallback2(viewModel.repository))
    }
}
