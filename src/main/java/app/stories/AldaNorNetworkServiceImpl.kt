/*
 * Passes story fetching to AldaNorNetworkCommunicator and ignores agentType. The body is cast to a
 * map with nullable String keys, and the cast succeeds at runtime because generic types are
 * erased.
 */
package app.stories

import com.library.zomato.ordering.aldaNor.AldaNorNetworkCommunicator
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ApiCallActionData

class AldaNorNetworkServiceImpl : AldaNorNetworkService {

    override suspend fun fetchStories(
        agentType: String?,
        url: String?,
        body: Map<String, Any?>?,
        actionData: ApiCallActionData?
    ) = AldaNorNetworkCommunicator.fetchLockdownApiService(url, body as Map<String?, Any?>?, actionData)
}
