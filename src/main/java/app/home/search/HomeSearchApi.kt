/*
 * Retrofit definition of the city-scoped home search endpoint: a POST with the city id in the path
 * and the other parameters in the query string.
 */
package app.home.search

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface HomeSearchApi {

    @POST("galvotro/home/{cityId}")
    fun fetchHomeSearch(
        @Path("cityId") city_id: Int,
        @QueryMap options: Map<String, String>
    ): Call<SearchAPIResponse>
}
