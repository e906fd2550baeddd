/*
 * Delivers a user-collection request's outcome. A successful response goes to
 * BookmarksActionHandler.handleUserCollectionResponse with the stored handler. On failure, the
 * activity from the handler's activityRef is asked to retry if it implements
 * BookmarksActionListener.
 */
package app.bookmarks.collection

import android.app.Activity
import app.network.Callback
import com.application.zomato.bookmarks.BookmarksActionHandler
import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.zomato.ui.lib.data.action.ActionItemData

internal class UserCollectionCallbackB(
    activity: Activity,
    private val actionHandler: BookmarksActionHandler,
    actionItemData: ActionItemData,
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
