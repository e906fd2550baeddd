/*
 * Story repository contract with no scope hook. Its suspend methods read and update each story's
 * progress, viewed flag, stored entity and index. performApiCall returns nothing, and
 * getPiggybackLiveData exposes a MediatorLiveData of Resource-wrapped ZStoryTypePiggybackData.
 */
package app.stories

import app.aldanor.db.ZStoryEntity
import com.library.zomato.ordering.aldaNor.ZStoryTypePiggybackData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ApiCallActionData

/**
 * Like AldaNorRepository but url2 may be null and results arrive through piggyback LiveData.
 */
interface ZStoryTypeRepository {

    suspend fun updateStoryProgress(storyId: String, index: Int)

    suspend fun markStoryViewed(storyId: String, viewed: Boolean)

    suspend fun loadStoryData(storyId: String): ZStoryEntity?

    fun performApiCall(
        agentType: String?,
        url2: String?,
        extraParams: Map<String, Any?>?,
        componentActionData: ApiCallActionData?
    )

    fun getPiggybackLiveData(): androidx.lifecycle.MediatorLiveData<Resource<ZStoryTypePiggybackData>>

    suspend fun getStoryIndex(storyId: String?): Int
}
