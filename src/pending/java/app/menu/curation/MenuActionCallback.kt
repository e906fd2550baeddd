/*
 * Handles the response of a menu snippet's API-call action. A successful response is re-parsed
 * into an APICallMultiActionResponse, and only its first action is applied. A snippet update goes
 * back to the interaction with this snippet's id, refresh pages are dispatched, any other action
 * is handled, and with no action the view model refreshes. A failure is reported to the
 * interaction against the same snippet.
 */
package app.menu.curation

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.APICallMultiActionResponse
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.location.RefreshDispatcher
import app.network.Callback
import app.network.ResponseParser
import app.ui.snippet.listener.Identifiable

class MenuActionCallback(
    private val interaction: MenuRvInteractionImpl,
    private val snippetData: UniversalRvData
) : Callback<Any> {

    private class MenuActionResponseType : TypeToken<APICallMultiActionResponse>()

    override fun onSuccess(response: Any) {
        /**
         * Sends the untyped response through a JSON tree so Gson can map it onto the typed model.
         * If asJsonObject or fromJson throws, the error is logged and handleFallback gets null.
         */
        val parsed: APICallMultiActionResponse? = try {
            val gson = ResponseParser.gson
            val jsonElement = gson.toJsonTree(response)
            gson.fromJson(jsonElement.asJsonObject, MenuActionResponseType().type)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            null
        }
        handleFallback(parsed)
    }

    /**
     * The throwable is not passed on; the second argument is always null.
     */
    override fun onFailure(throwable: Throwable) {
        interaction.handleAPICallActionFailure(snippetData, null)
    }

    private fun handleFallback(response: APICallMultiActionResponse?) {
        // Success actions come first. Failure actions are used only when successActionList is
        // null, so an empty success list still wins and gives no action.
        val actionItemData = ((response?.successActionList
            ?: response?.failureActionList)?.firstOrNull())
        val actionData = actionItemData?.actionData
        if (actionData is UpdateSnippetActionData) {
            // A snippet that is not Identifiable passes a null id.
            interaction.triggerSnippetUpdateAction(actionData, (snippetData as? Identifiable)?.getId())
        } else {
            val refreshDispatcher = RefreshDispatcher
            if (refreshDispatcher.hasRefreshPages(actionItemData)) {
                refreshDispatcher.dispatchRefresh(actionItemData, object : RefreshDispatcher.RefreshListener {
                    override fun onRestaurantRefresh(data: RestaurantPageRefreshData) {
                        // Of all refresh kinds, only a restaurant refresh does anything here: it
                        // sets the view model's refresh handler to refreshing.
                        interaction.getViewmodel().getRefreshHandler().setRefreshing(true)
                    }

                    override fun onCartRefresh(data: CartRefreshPageData) {
                    }

                    override fun onOrpRefresh(data: ORPRefreshPageData) {
                    }

                    override fun onCrystalRefresh() {
                    }

                    override fun onSearchRefresh() {
                    }

                    override fun onMenuRefresh() {
                    }
                })
            } else if (actionItemData != null) {
                handleAction(interaction, actionItemData)
            } else {
                // Reached only when there is no action item and no refresh pages were found for
                // it.
                interaction.getViewmodel().refresh()
            }
        }
    }
}
