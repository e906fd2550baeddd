/*
 * On a click, hands the sheet's modal data, which may be null, to
 * CollectionEventHelper.handleEvent, then dismisses the sheet, so the event is handled before
 * dismissal.
 */
package bookmarks.collection.curator

import android.view.View
import app.bookmarks.collection.CollectionEventHelper
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction

class CloseClickListener(private val sheet: BottomSheetBookmarkCollectionAction): View.OnClickListener {
    override fun onClick(v: View?) {
        with(CollectionEventHelper.Companion) {
            handleEvent(sheet.initModel?.modalData)
        }
        sheet.dismiss()
    }
}
