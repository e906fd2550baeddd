/*
 * Handles the reply to the request that BeldaVikViewModel.fetchData starts, and posts list items
 * into that view model's content LiveData. A body with a non-null response replaces the model, is
 * tracked as a page view and is rendered as content.
 */
package app.beldavik

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MutableLiveData

class BeldaVikCallback(val viewModel: BeldaVikViewModel) : Callback<BeldaVikModelContainer> {
    override fun onFailure(call: Call<BeldaVikModelContainer>, t: Throwable) {
        val items = viewModel.buildEmptyStateItems()
        (viewModel.contentLiveData as MutableLiveData<List<UniversalRvData>>).setValue(items)
    }

    override fun onResponse(call: Call<BeldaVikModelContainer>, response: Response<BeldaVikModelContainer>) {
        if (response.body()?.response != null) {
            viewModel.model = response.body()?.response

            viewModel.model?.let {
                viewModel.trackPageViewed(it, it.planText)
            }

            val items = viewModel.buildContentItems()
            (viewModel.contentLiveData as MutableLiveData<List<UniversalRvData>>).setValue(items)
        } else {
            // A missing body or a null response reuses the failure path, so the list shows the
            // empty state.
            onFailure(call, Throwable())
        }
    }
}
