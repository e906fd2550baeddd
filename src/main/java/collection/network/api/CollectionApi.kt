/*
 * Declares Retrofit endpoints that load a collection, each returning an unexecuted Call of
 * CollectionApiResponseV2 that the caller must execute or enqueue. fetchUserCollectionDetails
 * builds its query from many optional values plus an extra map, while fetchResCollection needs
 * only a collection id.
 */
package collection.network.api

import collection.model.response.CollectionApiResponseV2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CollectionApi {
    @GET("get_user_collection_details.json?")
    fun fetchUserCollectionDetails(@Query("user_collection_id") collectionId: String?,
                                   @Query("city_id") cityId: Int?,
                                   @Query("entity_id") entityId: Int?,
                                   @Query("entity_type") entityType: String?,
                                   @Query("lat") latitude: Double?,
                                   @Query("lon") longitude: Double?,
                                   @QueryMap urlParams: Map<String, String>?,
                                   @Query("is_ad") isAdCollection: Int?,
                                   @Query("more_info") moreInfo: String?,
                                   @Query("user_id") userId: Int?,
                                   @Query("start") startPoint: Int?,
                                   @Query("count") itemCount: Int?,
                                   @Query("") gaParams: String?,
                                   @Query("banner_id") bannerId: Int?,
                                   @Query("slot_id") slotId: Int?,
                                   @Query("shared_info") shared: String?,
                                   @Query("deeplink_query") deeplinkQuery: String?,
                                   @Query("ads_tracking_source") adsTrackingSource: String?): Call<CollectionApiResponseV2>

    /**
     * Because the path has no leading slash, Retrofit resolves it against the base URL.
     * collectionId is non-null, so collection_id is always sent.
     */
    @GET("galvotro/res_collection")
    fun fetchResCollection(@Query("collection_id") collectionId: String): Call<CollectionApiResponseV2>
}
