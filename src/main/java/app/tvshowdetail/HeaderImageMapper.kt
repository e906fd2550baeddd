/*
 * Maps a page resource to the header image: a successful load yields the header's image data
 * styled against the window background attribute, and any other status yields an image built from
 * null. The private constructor leaves one shared instance to serve as a LiveData map function.
 */
package app.tvshowdetail

import androidx.arch.core.util.Function
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.text.ZImageData

class HeaderImageMapper private constructor() :
    Function<Resource<TvShowDetailPageData>, ZImageData> {

    override fun apply(resource: Resource<TvShowDetailPageData>): ZImageData = if (resource.status == Resource.Status.SUCCESS) {
        ZImageData.fromImageData(resource.data?.headerData?.headerImageData, android.R.attr.windowBackground)
    } else ZImageData.fromImageData(null)

    companion object {
        val instance = HeaderImageMapper()
    }
}
