/*
 * Dismisses the sheet on any emission, null included; the value itself is not read.
 */
package bookmarks.collection.curator

import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import androidx.lifecycle.Observer

class SearchResultObserver<T>(val owner: BottomSheetBookmarkCollectionAction) :
    Observer<T?> {
    override fun onChanged(t: T?) {
        owner.dismiss()
    }
}
