/*
 * Handles the result of a user-collection bookmark request for an Activity that it holds only
 * weakly. The companion function takes a handler and a parsed UserCollectionResponse. It dismisses
 * any progress UI, shows the returned toast if there is one, and then publishes an event keyed by
 * PageKeyProviderH.
 */
package com.application.zomato.bookmarks

import android.app.Activity
import app.events.Event
import app.events.EventBusImpl
import app.toast.FloatingToastDialog
import app.bookmarks.collection.ActionButtonClickHandler
import app.bookmarks.collection.network.BookmarkCollectionDataSource
import app.bookmarks.collection.network.BookmarkCollectionRepository
import app.location.PageKeyProviderH
import com.application.zomato.bookmarks.data.UserCollectionResponse
import java.lang.ref.WeakReference

class BookmarksActionHandler constructor(context: Activity) {
    /**
     * The weak reference stops a pending request that holds this handler from keeping a closed
     * activity in memory, and get() returns null once the activity is collected.
     */
    val activityRef = WeakReference(context)
    /**
     * The repository is built on first access only.
     */
    val dataSource: BookmarkCollectionDataSource by lazy {
        BookmarkCollectionRepository()
    }

    companion object {
        fun handleUserCollectionResponse(handler: BookmarksActionHandler, result: UserCollectionResponse) {
            handler.activityRef.get()?.let { activity ->
                (activity as? BookmarksActionListener)?.dismissProgress()
                // A toast needs a live window, so it is skipped for finishing or destroyed
                // activities; a null toastSnippet also shows nothing.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    result.toastSnippet?.let {
                        FloatingToastDialog.show(
                            context = activity,
                            toastData = it,
                            actionHandler = ActionButtonClickHandler(activity)
                        )
                    }
                }
            }
            // This sits outside the let block, so the event is published even after the activity
            // has been collected.
            EventBusImpl.publish(Event(PageKeyProviderH, null))
        }
    }

    interface BookmarksActionListener {
        fun onRetry()
        fun dismissProgress()
        fun onCancel()
    }
}
