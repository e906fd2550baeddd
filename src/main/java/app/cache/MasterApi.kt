/*
 * Declares a single suspending POST that fetches restaurant data by id, returns the parsed
 * response directly and raises errors as exceptions in the calling coroutine.
 */
package app.cache

import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.QueryMap
import com.library.zomato.ordering.data.MasterApiResponseData
import okhttp3.FormBody

interface MasterApi {
    @POST("restaurant_orp/{resID}")
    suspend fun fetchRestaurantOrp(
        @Path("resID") resId: Int,
        @QueryMap extraQueryParams: MutableMap<String?, String?>,
        @Body body: FormBody?
    ): MasterApiResponseData
}
