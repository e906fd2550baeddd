/*
 * Declares the Retrofit endpoints for bookmark collections; RetrofitHelper.createService turns it
 * into the api that BookmarkCollectionRepository calls, and each method returns a Call that starts
 * only when executed or enqueued. Paths are relative, so they resolve against the Retrofit
 * instance's base URL.
 */
package app.bookmarks.collection.network

import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.UserCollectionResponse
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BookmarkCollectionApi {
    /**
     * Sends a prebuilt FormBody as the whole request body, so the caller chooses every field and
     * its encoding; manageRestaurantCollections below works the same way.
     */
    @POST("zomarks/add_collection.json")
    fun createCollection(
        @Body requestBody: FormBody
    ): Call<CreateUserCollectionResponse>
    @POST("zomarks/manage_restaurant_collections.json")
    fun manageRestaurantCollections(
        @Body requestBody: FormBody
    ): Call<CreateUserCollectionResponse>
    /**
     * FormUrlEncoded turns each Field argument into a name=value pair of a form body, as in the
     * remove, delete and save calls that follow.
     */
    @POST("zomarks/delete_all_inside_collection.json")
    @FormUrlEncoded
    fun deleteAllInCollection(
        @Field("collection_id") collectionId: String
    ): Call<UserCollectionResponse>
    @POST("zomarks/remove_restaurant_from_collections")
    @FormUrlEncoded
    fun removeRestaurantFromCollections(
        @Field("res_id") resId: String,
        @Field("collection_id") collectionId: String
    ): Call<UserCollectionResponse>
    @POST("zomarks/delete_bookmark.json")
    @FormUrlEncoded
    fun deleteBookmark(
        @Field("res_id") resId: String
    ): Call<UserCollectionResponse>
    @POST("zomarks/delete_collection.json")
    @FormUrlEncoded
    fun deleteCollection(
        @Field("collection_id") collectionId: String
    ): Call<UserCollectionResponse>
    @POST("zomarks/save_collection_modal.json")
    @FormUrlEncoded
    fun saveCollectionModal(
        @Field("res_id") resId: String,
        @Field("source") source: String
    ):
            Call<NextPageBookmarkCollectionData>
}
