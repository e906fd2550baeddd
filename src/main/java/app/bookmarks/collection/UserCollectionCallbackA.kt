/*
 * Relays a user-collection result. A success hands the response, together with the stored handler,
 * to BookmarksActionHandler.handleUserCollectionResponse. A failure calls onRetry on the handler's
 * activity, but only when that activity is present and implements BookmarksActionListener.
 */
package app.bookmarks.collection

import android.app.Activity
import app.network.Callback
import com.application.zomato.bookmarks.BookmarksActionHandler
import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.zomato.ui.lib.data.action.ActionItemData

internal class UserCollectionCallbackA constructor(
    activity: Activity,
    private val actionHandler: BookmarksActionHandler,
    actionItemData: ActionItemData?,
    extra: String
) : Callback<UserCollectionResponse> {
    override fun onSuccess(response: UserCollectionResponse) {
        BookmarksActionHandler.handleUserCollectionResponse(actionHandler, response)
    }

    override fun onFailure(t: Throwable?) {
        val activity = actionHandler.activityRef.get()
        (activity as? BookmarksActionHandler.BookmarksActionListener)?.onRetry()
    }

}
