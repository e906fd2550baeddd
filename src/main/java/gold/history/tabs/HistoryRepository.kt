/*
 * Holds the request params, the network client, and the single event that the ViewModel exposes
 * and RepoResponseCallback fills.
 */
package gold.history.tabs

import app.analytics5.SingleLiveEvent
import com.zomato.commons.network.Resource
import java.util.HashMap

class HistoryRepository(val params: HashMap<String, String>) {
    val api = gold.history.tabs.GoldHistoryNetwork()
    val resourceData = SingleLiveEvent<Resource<GenericTabsResponse>>()
}
