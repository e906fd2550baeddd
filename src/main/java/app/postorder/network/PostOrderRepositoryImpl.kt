/*
 * Connects the data fetcher to LiveData. Each modifyOrder call first sets a loading Resource and
 * then replaces it with success or error when the fetcher's callback fires. One LiveData instance
 * is shared by all calls, so observers see each request's states in turn.
 */
package app.postorder.network

import androidx.lifecycle.MutableLiveData
import app.network.Callback
import com.library.zomato.ordering.postorder.data.PostOrderResponse
import com.zomato.commons.network.Resource

class PostOrderRepositoryImpl(private val dataFetcher: PostOrderDataFetcher) : PostOrderRepository {

    private val result = MutableLiveData<Resource<PostOrderResponse>>()

    override fun modifyOrder(tabId: String, method: String,
                             instructions: String?, reasonId: Int?) {
        // Assigning value rather than using postValue means this must run on the main thread.
        result.value = Resource.loading()
        dataFetcher.modifyOrder(tabId, method, instructions, reasonId, object : Callback<PostOrderResponse>{
            override fun onSuccess(response: PostOrderResponse) {
                result.value = Resource.success(response)
            }

            override fun onFailure(e: Throwable?) {
                // The throwable is dropped, so observers only learn that the request failed.
                result.value = Resource.error()
            }

        })
    }

    /**
     * This returns the same mutable instance, so outside code can also set values on it.
     */
    override fun getResult(): MutableLiveData<Resource<PostOrderResponse>> {
        return result
    }
}
