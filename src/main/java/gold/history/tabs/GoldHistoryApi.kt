/*
 * Declares Retrofit POST calls that take a request body and a query map: generic_tabs returns the
 * tab list, and generic_tab_data returns one tab's contents.
 */
package gold.history.tabs

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import okhttp3.RequestBody

interface GoldHistoryApi {

    @POST("generic_tabs")
    fun fetchGenericTabs(@Body body: RequestBody, @QueryMap map: Map<String, String>): Call<GenericTabsResponse>

    @POST("generic_tab_data")
    fun fetchGenericTabData(@Body body: RequestBody, @QueryMap map: Map<String, String>): Call<GenericTabData>
}
