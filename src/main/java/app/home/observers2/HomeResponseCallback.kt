/*
 * Feeds the home API result into the repository's home live data as a success or error resource.
 */
package app.home.observers2

import com.library.tonguestun.faworderingsdk.home.HomeRepository
import com.library.tonguestun.faworderingsdk.home.models.HomeResponse
import com.library.tonguestun.faworderingsdk.home.models.HomeResponseContainer
import com.zomato.commons.network.Resource
import app.network.Callback

//Callback for getting home data from API
class HomeResponseCallback(private val repository: HomeRepository) : Callback<HomeResponse> {
    override fun onSuccess(response: HomeResponse) {
        val data: HomeResponseContainer? = response.data
        // A response without data counts as a failure with no throwable, giving an error with a
        // null message.
        if (data != null) {
            repository.homeLiveData.value = Resource.success(data)
            // The page number advances only on success with data, so a failure leaves it
            // unchanged.
            repository.pageNumber = repository.pageNumber + 1
        } else onFailure(null)
    }

    override fun onFailure(e: Throwable?) {
        repository.homeLiveData.value = Resource.error(e?.message)
    }
}
