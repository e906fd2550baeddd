/*
 * Loads one page of a restaurant's merchant albums through RestaurantApi and hands the parsed
 * response, or a failure, to the caller's ApiCallback.
 */
package app.restaurant.api

import app.config.token.NetworkUtils
import app.presenters.photos.PhotoDataFetcher
import app.review.tag.model.PhotoCategoryResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import garsario.text.ApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KnowMoreFetcher : PhotoDataFetcher {
    override fun fetchPhotos(resId: Long, pageSize: Int, page: Int, callback: ApiCallback<in PhotoCategoryResponse>) {
        // The page index becomes an offset. For example, page 2 with pageSize 20 asks for items
        // starting at 40.
        RetrofitHelper.createService(RestaurantApi::class.java)
            .getMerchantAlbums(resId.toInt(), null, pageSize, page * pageSize, NetworkUtils.getVersionMap())
            .enqueue(object : Callback<PhotoCategoryResponse> {
                override fun onResponse(call: Call<PhotoCategoryResponse>, response: Response<PhotoCategoryResponse>?) {
                    // Non-2xx responses also land here, so onSuccess can receive a null body; the
                    // cast lets that nullable value through.
                    @Suppress("UNCHECKED_CAST") (callback as ApiCallback<PhotoCategoryResponse?>).onSuccess(response?.body())
                }

                override fun onFailure(call: Call<PhotoCategoryResponse>, t: Throwable) {
                    // The caller gets a fixed message, and t is not passed on.
                    callback.onFailure(Throwable("Invalid API response"))
                }
            })
    }
}
