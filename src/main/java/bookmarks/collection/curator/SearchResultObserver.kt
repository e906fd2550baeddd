package bookmarks.collection.curator

import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import androidx.lifecycle.Observer as u

class SearchResultObserver<T>(val owner: BottomSheetBookmarkCollectionAction) :
    u<T?> {
    override fun onChanged(t: T?) {
        owner.dismiss()
    }
}
