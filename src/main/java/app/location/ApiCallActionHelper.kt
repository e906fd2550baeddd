/*
 * Sends one asynchronous POST for each ApiCallActionData in a list of actions; a null list or
 * other action kinds send nothing, and each call's result goes to a NoOpApiCallback.
 */
package app.location

import app.network.AppConfig2
import app.search.api.SearchApi
import app.util2.CommonHelpers
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData

object ApiCallActionHelper {
    fun executeApiCallActions(actions: List<ActionItemData>?) {
        if (actions != null) {
            for (it in actions) {
                val actionData = it.actionData
                if (actionData is ApiCallActionData) {
                    val url = actionData.url
                    val postParams = actionData.postParams
                    val map = CommonHelpers.singletonHashMap("postback_params", postParams)
                    // Plain string joining: url is appended as it is to the versionless server
                    // base, with no separator added between them.
                    val urlToCall = AppConfig2.getServerWithoutVersion() + url
                    RetrofitHelper.createService(SearchApi::class.java).postSearchParams(urlToCall, HashMap<String, Any?>(map)).enqueue(NoOpApiCallback())
                }

            }
        }
    }
}
