/*
 * Contract for story data. A coroutine scope is attached from outside, and performApiCall returns
 * no value. getStoriesLiveData exposes a mutable stream of Resource-wrapped response data. The
 * suspend methods save collections and read or update each story's progress, viewed flag, stored
 * entity and index.
 */
package app.stories

import app.aldanor.db.ZStoryEntity
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope

interface AldaNorRepository {

    fun attachScope(coroutineScope: CoroutineScope)

    suspend fun updateStoryProgress(storyId: String, index: Int)

    suspend fun markStoryViewed(storyId: String, viewed: Boolean)

    suspend fun loadStoryData(storyId: String): ZStoryEntity?

    fun performApiCall(
        agentType: String?,
        url2: String?,
        extraParams: Map<String, Any?>?,
        componentActionData: ApiCallActionData?
    )

    suspend fun saveCollection(storiesData: AldaNorCollectionData)

    fun getStoriesLiveData(): androidx.lifecycle.MutableLiveData<Resource<AldaNorResponseData>>

    suspend fun getStoryIndex(storyId: String?): Int
}
