/*
 * Builds the fragment's view model from the page data in its arguments, passing that data through
 * a new repository first.
 */
package app.fullscreen.stickycta

import com.library.zomato.ordering.fullScreenVideoType1.data.FullScreenVideoPlayer0Repository
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FullScreenViewModelFactory (
    val fragment: FullScreenVideoPlayer0Fragment
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Null when the fragment has no arguments or no "FullScreenVideoPageData" entry. The null
        // is passed to the repository as it is.
        val fullScreenData: FullScreenVideoPageData? = fragment.arguments?.getParcelable("FullScreenVideoPageData")
        val repo = FullScreenVideoPlayer0Repository(fullScreenData)
        // modelClass is ignored, and every call returns a new view model of this one type.
        @Suppress("UNCHECKED_CAST")
        return FullScreenVideoPlayer0ViewModel(repo) as T
    }
}
