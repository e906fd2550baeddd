/*
 * Replaces the whole adapter list with the emitted list of UniversalRvData; the cast is unchecked.
 */
package bookmarks.collection.curator

import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class FooterObserver<T>(val owner: BottomSheetBookmarkCollectionAction) :
    Observer<T> {
    override fun onChanged(data: T) {
        owner.adapter.replaceItems(data as List<UniversalRvData>)
    }
}
