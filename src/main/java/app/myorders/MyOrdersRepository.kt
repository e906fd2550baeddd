/*
 * Loads orders one page at a time through MyOrdersFetcher and publishes loading, success or error
 * as a Resource on ordersLiveData. pageNumber names the next page to request, and callers reset it
 * to 1 to start over.
 */
package app.myorders

import androidx.lifecycle.MutableLiveData
import com.library.tonguestun.faworderingsdk.myorders.api.models.MyOrdersResponse
import com.zomato.commons.network.Resource
import app.network.Callback
import app.utils.CollectionUtils
import myorders.api.MyOrdersFetcher

class MyOrdersRepository(private val fetcher: MyOrdersFetcher) {

    val ordersLiveData = MutableLiveData<Resource<MyOrdersResponse>>()
    var pageNumber = 1
    var hasMorePages = true

    fun fetchOrders(isActiveOrder: Boolean){
        ordersLiveData.value = Resource.loading()
        fetcher.fetchOrders(pageNumber,isActiveOrder,object:Callback<MyOrdersResponse>{
            override fun onSuccess(t: MyOrdersResponse) {
                val response = t
                // An empty or missing order list clears hasMorePages.
                hasMorePages = !CollectionUtils.isNullOrEmpty(response.data?.orders?.data)
                ordersLiveData.value = Resource.success(response as MyOrdersResponse?)
                // The counter advances only on success, after the value is published, so an
                // observer mapping this value still sees the page that was just fetched.
                pageNumber++
            }

            override fun onFailure(exception: Throwable?) {
                ordersLiveData.value = Resource.error(exception?.message)
            }
        })
    }
}
