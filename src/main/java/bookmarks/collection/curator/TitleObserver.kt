/*
 * Binds observed text-input snippet data to the sheet's note snippet and shows it; a null value
 * hides that snippet instead, and a missing note snippet makes both paths do nothing.
 */
package bookmarks.collection.curator

import android.view.View
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import androidx.lifecycle.Observer

class TitleObserver(private val sheet: BottomSheetBookmarkCollectionAction) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val data = t as BookmarkCollectionTextInputSnippetData?
        if (data != null) {
            sheet.noteSnippet?.itemView?.visibility = View.VISIBLE
            sheet.noteSnippet?.bindData(data)
        } else {
            sheet.noteSnippet?.itemView?.visibility = View.GONE
        }
    }
}
