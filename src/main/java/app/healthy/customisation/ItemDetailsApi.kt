/*
 * Declares the Retrofit call that requests an item's catalogue details by restaurant id and
 * catalogue id. Postback and deeplink parameters are optional.
 */
package app.healthy.customisation

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query
import com.library.zomato.ordering.healthy.data.CatalogueModel

interface ItemDetailsApi {
    /**
     * Retrofit omits null query values, so absent postback or deeplink parameters are not sent.
     */
    @POST("https://api.foodservice.example/gw/menu/v1/item_details")
    fun fetchItemDetails(@Query("res_id") resId: Int,
                         @Query("ctl_id") orderingItemId: String,
                         @Query("postback_params") postbackParams: String?,
                         @Query("deeplink_params") deeplinkParams: String?):
            Call<CatalogueModel>
}
