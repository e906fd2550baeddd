/*
 * Click handler for an action row: when the bound item has action data, it passes that data to
 * CollectionEventHelper first and then hands the action item to the holder's listener, if one is
 * set. Items without action data ignore clicks.
 */
package app.bookmarks.snippet.viewholder

import android.view.View
import app.bookmarks.collection.CollectionEventHelper
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData

class ActionClickListener(val holder: ActionViewHolder, val data: BookmarkCollectionActionSnippetData) : View.OnClickListener {
    override fun onClick(v: View?) {
        data.actionItemData?.let { actionItem ->
            CollectionEventHelper.handleEvent(actionItem.actionData)
            holder.listener?.onActionClicked(actionItem)
        }
    }
}
