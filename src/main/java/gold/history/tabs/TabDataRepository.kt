/*
 * Per-tab state: the params, a network client, the Resource event, and the latest body stored by
 * TabDataCallback.
 */
package gold.history.tabs

import app.analytics5.SingleLiveEvent
import com.zomato.commons.network.Resource

class TabDataRepository(val params: String) {
    val network = GoldHistoryNetwork()
    val resourceData = SingleLiveEvent<Resource<GenericTabData>>()
    var tabData: GenericTabData? = null
}
