/*
 * Maps the generic_tabs outcome onto the repository's event: a present body becomes a success, and
 * anything else becomes an error without a message.
 */
package gold.history.tabs

import app.network.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource

class RepoResponseCallback(private val repo: HistoryRepository) :
    BaseApiCallback<GenericTabsResponse>() {

    override fun onFailureImpl(call: Call<GenericTabsResponse>, t: Throwable) {
        repo.resourceData.value = Resource.error<GenericTabsResponse>()
    }

    override fun onResponseImpl(
        call: Call<GenericTabsResponse>,
        response: Response<GenericTabsResponse>?
    ) {
        // Retrofit gives a null body for non-2xx codes, so those become errors too.
        repo.resourceData.value = response?.body()?.let { Resource.success(it) }
            ?: Resource.error<GenericTabsResponse>()
    }
}
