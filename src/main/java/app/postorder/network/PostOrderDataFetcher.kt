/*
 * Contract for sending an order modification and reporting the outcome through a callback, which
 * may accept any supertype of PostOrderResponse.
 */
package app.postorder.network

import app.network.Callback
import com.library.zomato.ordering.postorder.data.PostOrderResponse

interface PostOrderDataFetcher {
    fun modifyOrder(tabId: String, method: String,
                    instructions: String?, reasonId: Int?, callback: Callback<in PostOrderResponse>)
}
