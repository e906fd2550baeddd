/*
 * Builds the order-history view model for ViewModelProvider. It uses an order fetcher backed by a
 * Retrofit DineApiService and a repository that holds the init model, a section curator and a page
 * builder. Each create call builds a fresh fetcher, curator and builder.
 */
package app.dine.history.orderdetails.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dine.history.actions.DineHistoryPageBuilder
import app.dine.history.actions.DineSectionCurator
import app.dine.network.DineApiService
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryOrderFetcherImpl
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryRepoImpl
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryViewModelImpl
import com.zomato.commons.network.retrofit.RetrofitHelper

class DineHistoryViewModelFactory(
    private val model: DineHistoryInitModel
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked. The result is always DineHistoryViewModelImpl cast to T, so
     * this factory must only be asked for that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val orderFetcher = DineHistoryOrderFetcherImpl(
            RetrofitHelper.createService(DineApiService::class.java)
        )
        // One curator instance goes into both the page builder and the repository, so both work on
        // the same object.
        val sectionCurator = DineSectionCurator()
        val dineHistoryPageBuilder = DineHistoryPageBuilder(sectionCurator)
        return DineHistoryViewModelImpl(
            orderFetcher,
            DineHistoryRepoImpl(
                model,
                sectionCurator,
                dineHistoryPageBuilder
            ),
        ) as T
    }

}
