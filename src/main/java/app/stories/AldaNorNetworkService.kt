/*
 * Suspend contract for fetching stories that returns a nullable Resource of nullable response
 * data. Every parameter may be null.
 */
package app.stories

import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ApiCallActionData

interface AldaNorNetworkService {

    suspend fun fetchStories(
        agentType: String?,
        url: String?,
        body: Map<String, Any?>?,
        actionData: ApiCallActionData?
    ): Resource<AldaNorResponseData?>?
}
