/*
 * Turns a detail page load result into a flag for whether the play button is shown.
 */
package app.tvshowdetail

import androidx.arch.core.util.Function
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource

object ShowPlayMapper : Function<Any?, Any?> {
    /**
     * The input is cast to a Resource of page data, so any other input type fails with a cast
     * exception.
     */
    override fun apply(resource: Any?): Any? =
        (resource as Resource<TvShowDetailPageData?>).let {
            if (it.status == Resource.Status.SUCCESS) {
                // A value of 1 gives true; 0 or missing header data gives false.
                it.data?.headerData?.showPlay == 1
            } else {
                // Loading and error states return true, so the button stays visible until a
                // successful load says otherwise.
                true
            }
        }
}
