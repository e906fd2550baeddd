/*
 * Keeps story state in the data source and fetches stories over the network into a LiveData that
 * observers read through getStoriesLiveData. attachScope must run before performApiCall, because
 * each fetch is launched in that scope. Each new call cancels the previous fetch before starting
 * its own. A failure other than cancellation posts an error Resource to the same LiveData.
 */
package com.library.zomato.ordering.aldaNor

import androidx.lifecycle.MutableLiveData
import app.stories.AldaNorNetworkService
import app.aldanor.db.ZStoryDataSource
import app.aldanor.db.ZStoryEntity
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ApiCallActionData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AldaNorRepository(
    private val iZStoryDataFetcher: AldaNorNetworkService,
    private val aldaNorDAO: ZStoryDataSource
) : app.stories.AldaNorRepository {

    /**
     * One handler serves every fetch and holds this repository so that it can post failures to
     * storiesLiveData.
     */
    private val exceptionHandler = ExceptionHandler(this)

    @JvmField
    val storiesLiveData: MutableLiveData<Resource<AldaNorResponseData>> = MutableLiveData()

    override fun getStoriesLiveData() = storiesLiveData

    /**
     * Holds the latest fetch so that the next call can cancel it.
     */
    private var currentJob: Job? = null

    /**
     * Stays null until attachScope runs, and while it is null performApiCall launches nothing.
     */
    private var coroutineScope: CoroutineScope? = null

    override suspend fun loadStoryData(storyId: String): ZStoryEntity? {
        return aldaNorDAO.getStory(storyId)
    }

    override suspend fun markStoryViewed(storyId: String, isWatched: Boolean) {
        aldaNorDAO.updateWatched(storyId, isWatched)
    }

    override fun attachScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    override fun performApiCall(storyId: String?, postBody: String?, deeplinkParamsMap: Map<String, Any?>?, apiCallActionData: ApiCallActionData?) {
        // Cancelling the earlier fetch first leaves at most one fetch started by this repository.
        currentJob?.cancel()
        // Fetch in the background, then publish the result on the main dispatcher.
        currentJob = coroutineScope?.launch (Dispatchers.IO + exceptionHandler) {
            val data = iZStoryDataFetcher.fetchStories(storyId, postBody, deeplinkParamsMap, apiCallActionData)
            coroutineScope?.launch(Dispatchers.Main) {
                // The fetcher's result is cast without a check, so a null result is posted as
                // null.
                @Suppress("UNCHECKED_CAST")
                storiesLiveData.postValue(data as Resource<AldaNorResponseData>?)
            }
        }
        currentJob?.start()
    }

    override suspend fun saveCollection(storiesCollectionData: AldaNorCollectionData) {
        aldaNorDAO.saveCollection(storiesCollectionData)
    }

    override suspend fun getStoryIndex(storyId: String?): Int {
        // A story with no id or no stored entity starts at index 0.
        return storyId?.let { aldaNorDAO.getStory(it) }?.currentStoryIndex ?: 0
    }

    override suspend fun updateStoryProgress(storyId: String, index: Int) {
        aldaNorDAO.updateStoryIndex(storyId, index)
    }

    private class ExceptionHandler(
        val repository: AldaNorRepository
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // Cancellation, such as from a newer call replacing the job, is only printed and is
            // not posted as an error.
            if (exception !is CancellationException) {
                repository.storiesLiveData.postValue(Resource.error())
            }
        }
    }
}
