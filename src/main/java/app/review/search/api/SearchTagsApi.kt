/*
 * Declares the Retrofit GET that searches one restaurant's review tags for a query text, with
 * res_id, query and any extra params on the URL.
 */
package app.review.search.api

import app.review.search.model.SearchResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchTagsApi {
    @GET("search/res_tags.json")
    fun fetchSearchTags(
        @Query("res_id") resId: Int,
        @Query("query") query: String?,
        @QueryMap params: Map<String, String>?
    ): Call<SearchResponseModel?>
}
