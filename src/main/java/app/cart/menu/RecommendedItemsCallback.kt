/*
 * Stores a recommended-items call result on the given MenuRepoImpl. A response body goes to
 * recommendedItemsResponse, and a failure becomes an error Resource on menuResource.
 */
package app.cart.menu

import retrofit2.Call
import retrofit2.Response

import app.network.callback.BaseApiCallback

import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.zomato.commons.network.Resource

class RecommendedItemsCallback(@JvmField val menuRepo: MenuRepoImpl) : BaseApiCallback<RecommendedItemsResponse>() {
    override fun onResponseImpl(
        call: Call<RecommendedItemsResponse>,
        response: Response<RecommendedItemsResponse>?
    ) {
        // A null response or a null body stores null, replacing any earlier value.
        menuRepo.recommendedItemsResponse = response?.body()
    }

    override fun onFailureImpl(call: Call<RecommendedItemsResponse>, t: Throwable?) {
        // A null Throwable yields an error Resource with a null message.
        menuRepo.menuResource.value = Resource.error(t?.message)
    }
}
