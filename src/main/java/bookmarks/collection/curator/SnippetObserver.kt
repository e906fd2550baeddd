/*
 * Shows or hides the private row from the emitted BookmarkCollectionPrivateSnippetData. Non-null
 * data makes the row visible and binds its title, subtitle and check state, then attaches a
 * PrivateCheckListener for that data. Null data hides the row. Each step acts only when the
 * owner's privateSnippet view holder exists, and only the check box calls also skip a missing
 * check box.
 */
package bookmarks.collection.curator

import android.view.View
import app.bookmarks.snippet.viewholder.PrivateCheckListener
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.zomato.ui.lib.utils.setZTextDataDefault
import androidx.lifecycle.Observer

class SnippetObserver<T>(val owner: BottomSheetBookmarkCollectionAction) :
    Observer<T> {
    override fun onChanged(data: T) {
        val safePrivateData = data as BookmarkCollectionPrivateSnippetData?
        if (safePrivateData != null) {
            owner.privateSnippet?.itemView?.visibility = View.VISIBLE
            owner.privateSnippet?.let { viewHolder ->
                viewHolder.titleView.setZTextDataDefault(safePrivateData.title)
                viewHolder.subtitleView.setZTextDataDefault(safePrivateData.subtitle)
                // isChecked is set before the new listener is attached, so this assignment is not
                // reported to the new PrivateCheckListener.
                viewHolder.checkBox?.isChecked = safePrivateData.isSelected
                viewHolder.checkBox?.setOnCheckedChangeListener(
                    PrivateCheckListener(
                        viewHolder,
                        safePrivateData
                    )
                )
            }

        } else {
            owner.privateSnippet?.itemView?.visibility = View.GONE
        }
    }
}
