/*
 * Maps a detail page load result to the share data shown in the header, giving null when sharing
 * should not be offered.
 */
package app.tvshowdetail

import androidx.arch.core.util.Function
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.video.ShareData

object TvShowShareDataMapper : Function<Any?, Any?> {
    /**
     * The input is cast to a Resource of page data, so any other input type fails with a cast
     * exception.
     */
    override fun apply(resource: Any?): Any? = (resource as Resource<TvShowDetailPageData?>).let {
        if (it.status == Resource.Status.SUCCESS) {
            // Even on success this can be null when the header data or its share data is missing.
            it.data?.headerData?.headerShareData
        } else {
            // Loading and error states give null; fed to ShareButtonObserver, that hides the share
            // button.
            null
        }
    }
}
