/*
 * Sends the generic_tabs request through a Retrofit service created once per instance.
 */
package gold.history.tabs

import app.common.ZUtil
import app.config.token.NetworkUtils
import app.network.BaseApiCallback
import com.zomato.commons.network.retrofit.RetrofitHelper

class GoldHistoryNetwork {

    val api: GoldHistoryApi = RetrofitHelper.createService(GoldHistoryApi::class.java)

    /**
     * Adds city_id to the caller's own map, which keeps it afterwards; the request runs
     * asynchronously and reports to callback.
     */
    fun fetchData(params: HashMap<String, String>, cityId: Int, callback: BaseApiCallback<GenericTabsResponse>) {
        params["city_id"] = cityId.toString()
        api.fetchGenericTabs(ZUtil.getFormBuilderFromHashMap(params).build(), NetworkUtils.getVersionMap()).enqueue(callback)
    }
}
