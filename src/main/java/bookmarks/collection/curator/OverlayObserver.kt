/*
 * Passes each observed overlay value, null included, to the sheet's overlay; nothing happens when
 * the sheet has no overlay.
 */
package bookmarks.collection.curator

import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver(private val sheet: BottomSheetBookmarkCollectionAction) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val data = t as NitroOverlayData?
        sheet.overlay?.setItem(data)
    }
}
