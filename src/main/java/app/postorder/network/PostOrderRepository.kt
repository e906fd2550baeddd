/*
 * Contract for starting an order modification and observing it: modifyOrder triggers the request,
 * and getResult exposes the LiveData that receives loading, success or error.
 */
package app.postorder.network

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.postorder.data.PostOrderResponse
import com.zomato.commons.network.Resource

interface PostOrderRepository {
    fun modifyOrder(tabId: String, method: String,
                    instructions: String?, reasonId: Int?)

    fun getResult(): MutableLiveData<Resource<PostOrderResponse>>
}
