package gold.history.tabs

import ba.d
import ba.f0.a
import ba.f0.o
import ba.f0.u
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
