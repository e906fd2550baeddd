package gold.history.tabs

import retrofit2.Call as d
import retrofit2.http.Body as a
import retrofit2.http.POST as o
import retrofit2.http.QueryMap as u
import okhttp3.RequestBody

interface GoldHistoryApi {

    /**
     * Both calls post a form body and send the version map as query parameters.
     */
    @o("generic_tabs")
    fun fetchGenericTabs(@a body: RequestBody, @u map: Map<String, String>): d<GenericTabsResponse>

    @o("generic_tab_data")
    fun fetchGenericTabData(@a body: RequestBody, @u map: Map<String, String>): d<GenericTabData>
}
