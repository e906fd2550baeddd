/*
 * Relays the result of a create-collection request. Success passes the stored handler and the
 * response to BookmarksActionHandler.handleUserCollectionResponse. Failure asks the handler's
 * activity to retry.
 */
package app.bookmarks.collection

import android.app.Activity
import app.network.Callback
import com.application.zomato.bookmarks.BookmarksActionHandler
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.zomato.ui.lib.data.action.ActionItemData

internal class CreateCollectionCallback(
    activity: Activity?,
    private val actionHandler: BookmarksActionHandler,
    actionItemData: ActionItemData?,
    extra: String
) : Callback<CreateUserCollectionResponse> {
    override fun onSuccess(response: CreateUserCollectionResponse) {
        BookmarksActionHandler.handleUserCollectionResponse(actionHandler, response)
    }

    override fun onFailure(t: Throwable?) {
        // Nothing happens if activityRef yields null or an activity that does not implement
        // BookmarksActionListener.
        val activity = actionHandler.activityRef.get()
        (activity as? BookmarksActionHandler.BookmarksActionListener)?.onRetry()
    }
}
