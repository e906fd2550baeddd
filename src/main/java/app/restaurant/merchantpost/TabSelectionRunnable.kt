/*
 * When run, this passes the tab data of the first selected tab in the resource's master response
 * to the callback. It passes null when there is no data or no selected tab.
 */
package app.restaurant.merchantpost

import app.network.Callback
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.repo.NetworkResource

class TabSelectionRunnable(val callback: Callback<Any>?, val resource: NetworkResource<*>) : Runnable{
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (callback as Callback<Any?>?)?.apply {
            // Non-null data of another type makes this cast throw.
            val masterResponse = resource.data as MasterApiResponseData?
            onSuccess(
                masterResponse?.tabsMetadata?.tabs?.find { it.isSelected == true }?.tabData
            )
        }
    }
}
