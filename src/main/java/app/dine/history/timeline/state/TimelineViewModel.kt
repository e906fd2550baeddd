/*
 * Contract the timeline screen uses: it reads a nullable loading flag and the page model LiveData,
 * and asks for a refresh or a page load from a given page and request type.
 */
package app.dine.history.timeline.state

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.library.zomato.ordering.home.RequestType

interface TimelineViewModel {
    fun isLoading() : Boolean?
    fun refresh()
    fun getPageModel(): LiveData<DineTimelinePageModel>
    fun loadPage(fromPage: Int, requestType: RequestType)
}
