/*
 * Declares the Retrofit POST endpoints that search uses and the absolute URLs they are called
 * with. Every method takes its target through @Url, so the caller supplies the full address and
 * Retrofit's base URL is bypassed. The map bodies are serialized by whatever converter the
 * Retrofit instance carries. The companion builds its URL strings once, on first access, from
 * AppConfig2.getServerWithoutVersion().
 */
package app.search.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import app.network.AppConfig2
import java.util.HashMap
import okhttp3.FormBody
import okhttp3.RequestBody

interface SearchApi {
    @POST
    fun fetchSuggestions(@Url url: String, @Body body: HashMap<String, Any?>): Call<AutoSuggestAPIResponse>

    @POST
    fun fetchBlankState(@Url url: String, @Body body: HashMap<String, Any?>): Call<SearchBlankStateAPIResponse>

    @POST
    fun fetchSearchResults(@Url url: String, @Body body: HashMap<String, Any?>?): Call<SearchAPIResponse>

    @POST
    fun postRawBody(@Url url: String, @Body body: RequestBody): Call<Any>

    @POST
    fun postFormBody(@Url url: String, @Body body: FormBody): Call<Any>

    @POST
    fun postSearchParams(@Url url: String, @Body params: HashMap<String, Any?>?): Call<Any>

    companion object SearchUrls {
        val baseUrl = AppConfig2.getServerWithoutVersion()
        // Each endpoint is this prefix plus a versioned path; for example, suggestionsUrl is the
        // server string followed by "/gateway/search/v1/get_suggestions".
        val searchUrl = baseUrl + "/gateway/search/"
        val suggestionsUrl = searchUrl + "v1/get_suggestions"
        val blankStateUrl = searchUrl + "v1/get_blank_state"
        val searchResultsUrl = searchUrl + "v1/get_search_results"
        val tiffinsUrl = searchUrl + "v1/get_tiffins"
        val healthyDishesUrl: String = searchUrl + "v1/get_healthy_dishes"

        // A Gson instance set to require @Expose writes these fields under the snake_case names
        // given, and every field defaults to null.
        data class LocationPostBody(
            @Expose @SerializedName("entity_type") val entityType: String? = null,
            @Expose @SerializedName("entity_id") val entityId: String? = null,
            @Expose @SerializedName("place_type") val placeType: String? = null,
            @Expose @SerializedName("place_id") val placeID: String? = null,
            @Expose @SerializedName("place_name") val placeName: String? = null,
            @Expose @SerializedName("cell_id") val cellID: String? = null,
            @Expose @SerializedName("city_id") val cityId: String? = null
        )
    }
}
