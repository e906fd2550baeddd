/*
 * Contract for fetching master data over the network, returning the response wrapped in a
 * NetworkResource.
 */
package app.menucart.data

import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.repo.NetworkResource

interface MasterApiSource {
    suspend fun fetchMasterData(method: Int, url: String, params: Map<String, String>, deviceInfo: String?): NetworkResource<MasterApiResponseData>
}
