/*
 * Declares what a home data holder provides. It exposes search, story and prefetch results as
 * observable LiveData, takes its inputs (query, request data, story filter, coroutine scope,
 * selected and dismissed ids) through setters, and saves and restores its state as a Parcelable.
 */
package app.home.search

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.search.prefetch.SearchPrefetcher
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the search, stories and prefetch data.
 */
interface HomeDataStore {

    fun getSearchLiveData(): MutableLiveData<Resource<SearchAPIResponse>>

    fun getStoriesLiveData(): MutableLiveData<Resource<AldaNorResponseData>>

    fun getPrefetchedLiveData(): MutableLiveData<PrefetchedResultModel>

    /**
     * Unlike getPrefetchedLiveData, this returns the current value directly, and that value may be
     * null.
     */
    fun getPrefetchedResult(): PrefetchedResultModel?

    fun storePair(k: String, v: String)

    fun getSavedState(): Parcelable?

    fun getSavedIds(): Set<String?>

    fun setCoroutineScope(scope: CoroutineScope?)

    fun setStoryFilter(filter: SearchPrefetcher.ParamsProvider)

    fun setSearchQuery(query: String?)

    fun setRequestData(requestData: BaseSearchResultsRepo.SearchResultsAPIRequestData)

    fun reload()

    fun updateFlag(key: String?, value: Boolean)

    fun setSelectedIds(selectedIds: Set<String>)

    /**
     * The id parameter is nullable, so implementations have to accept null.
     */
    fun isDismissed(id: String?): Boolean

    fun setDismissedIds(dismissedIds: Set<String>)

    fun restoreState(savedState: Parcelable?)

    fun setStoryCollections(storyCollections: MutableList<AldaNorCollectionData>)

    fun isStoriesEnabled(): Boolean

    fun clearPrefetch()
}
