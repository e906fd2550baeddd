/*
 * Builds the view model for the detail activity, giving it a repository set up with query
 * parameters from the activity's launch intent.
 */
package app.tvshowdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity

class TvShowDetailViewModelFactory(private val activity: TvShowDetailActivity) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is ignored, so any request gets this view model. A missing
        // "queryParams" extra, or one that is not a HashMap, gives a repository with no
        // parameters.
        return TvShowDetailViewModel(
            TvShowDetailRepository(activity.intent?.getSerializableExtra("queryParams") as? HashMap<String, String>)
        ) as T

    }
}
