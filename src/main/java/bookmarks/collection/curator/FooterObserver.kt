package bookmarks.collection.curator

import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer as u

class FooterObserver<T>(val owner: BottomSheetBookmarkCollectionAction) :
    u<T> {
    override fun onChanged(data: T) {
        owner.adapter.replaceItems(data as List<UniversalRvData>)
    }
}
