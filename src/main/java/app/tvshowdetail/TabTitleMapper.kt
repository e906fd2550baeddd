/*
 * Lists the tab titles of a loaded page, one entry per tab and in tab order, for the view model's
 * tab title stream.
 */
package app.tvshowdetail

import androidx.arch.core.util.Function
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource

class TabTitleMapper private constructor() :
    Function<Resource<TvShowDetailPageData>, List<String>> {

    /**
     * A tab without title text gives an empty string, which keeps list positions aligned with
     * tabs. Null comes back while loading, on error, or when the page has no tabs.
     */
    override fun apply(resource: Resource<TvShowDetailPageData>): List<String>? {
        if (resource.status == Resource.Status.SUCCESS) {
            resource.data?.bottomSheetData?.tabs?.let { tabs ->
                val list = ArrayList<String>()
                tabs.forEach { tab ->
                    list.add((tab.title?.text ?: ""))
                }
                return list
            }
        }
        return null
    }

    companion object {
        val instance = TabTitleMapper()
    }
}
