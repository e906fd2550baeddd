/*
 * Handles the result of an API call started from an action on an image-text snippet. Both success
 * and failure clear the snippet's loader flag and pass the snippet to the home interaction so its
 * loader is hidden. On success it either publishes the action's sub-tab refresh data on the event
 * bus or reloads the page's initial data.
 */
package com.library.zomato.ordering.home

import app.events.Event
import app.events.EventBusImpl
import app.location.CanonicalKeyGamma
import app.network.Callback
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

class ActionApiCallback(
    private val action: ApiCallActionData,
    private val viewModel: HomeListViewModel,
    private val snippet: V2ImageTextSnippetDataType9,
) : Callback<Any> {
    override fun onSuccess(response: Any) {
        snippet.showLoader = false
        viewModel.interactionHome?.showLoader(snippet)
        // Refresh the sub tabs through the event bus if the success action asks for it, else reload the page
        val refreshData = action.successAction?.actionData as? RefreshSubTabsData
        if (refreshData != null) {
            EventBusImpl.publish(
                Event(
                    CanonicalKeyGamma,
                    refreshData,
                ),
            )
        } else {
            viewModel.getInitialData()
        }
    }

    /**
     * Failure only hides the loader; no retry, page reload or event follows.
     */
    override fun onFailure(e: Throwable?) {
        snippet.showLoader = false
        viewModel.interactionHome?.showLoader(snippet)
    }
}
