/*
 * Builds the timeline view model by hand: a Retrofit service feeds the fetcher, and the repository
 * receives the init model plus a new content source as its curator.
 */
package app.dine.timeline.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dine.history.timeline.state.TimelineContentSourceImpl
import app.dine.network.DineApiService
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineFetcherImpl
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineRepoImpl
import com.library.zomato.ordering.dine.history.timeline.domain.DineTimelineViewModelImpl
import com.zomato.commons.network.retrofit.RetrofitHelper

class DineTimelineViewModelFactory(private val initModel: DineTimelineInitModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call builds a new service, fetcher, content source and repository, so view
        // models made by this factory share none of them.
        val service = RetrofitHelper.createService(DineApiService::class.java) as DineApiService
        val fetcher = DineTimelineFetcherImpl(service)
        val contentSource = TimelineContentSourceImpl()
        val dineTimelineRepoImpl = DineTimelineRepoImpl(
                initModel = initModel,
                curator = contentSource
        )
        val viewModel = DineTimelineViewModelImpl(fetcher,dineTimelineRepoImpl)
        // This cast is unchecked: a DineTimelineViewModelImpl is returned whatever modelClass asks
        // for, so the factory must only be asked for a type that this class satisfies.
        return viewModel as T
    }
}
