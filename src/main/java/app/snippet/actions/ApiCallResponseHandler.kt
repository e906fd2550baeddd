/*
 * Reports an API call's outcome to onResult as true or false and, on some successes, starts a page
 * refresh through RefreshDispatcher. A failure callback, a response whose status reads "failed",
 * or a response that cannot be read that way all report false. Otherwise the success action's type
 * decides: dismiss_page and refresh_pages report true first and then dispatch a refresh with a new
 * PageRefreshListener, and any other type, or no success action, reports false.
 */
package app.snippet.actions

import app.location.RefreshDispatcher
import app.network.BaseGsonParser
import app.network.Callback
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData

class ApiCallResponseHandler(
    private val onResult: (Boolean) -> Unit,
    private val apiCallData: ApiCallActionData,
) : Callback<Any> {

    override fun onFailure(throwable: Throwable?) {
        onResult(false)
    }

    override fun onSuccess(response: Any) {
        val refreshDispatcher = RefreshDispatcher
        // A response that is not a JSON object or has no status field throws here, so it is logged
        // and reported as false.
        try {
            val checkFailed = BaseGsonParser.getGson()
                .toJsonTree(response).asJsonObject
                .get("status")
                .asString == "failed"
            if (checkFailed) {
                onResult(false)
                return
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            onResult(false)
            return
        }
        when (apiCallData.successAction?.actionType) {
            "dismiss_page" -> {
                onResult(true)
                val data = apiCallData.successAction?.actionData
                // The refresh runs only when the action data is an ActionItemData, but true has
                // already been reported either way.
                if (data is ActionItemData) refreshDispatcher.dispatchRefresh(data, PageRefreshListener())
            }
            "refresh_pages" -> {
                onResult(true)
                apiCallData.successAction?.let {
                    refreshDispatcher.dispatchRefresh(
                        it,
                        PageRefreshListener()
                    )
                }
            }
            else -> { onResult(false) }
        }
    }
}
