/*
 * Binds the emitted ZTextData, which may be null, to the sheet's title view through
 * setZTextDataDefault; the title lookup returns null when the owner has no view.
 */
package bookmarks.collection.curator

import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import androidx.lifecycle.Observer

class NoteObserver<T>(val owner: BottomSheetBookmarkCollectionAction) :
    Observer<T> {
    override fun onChanged(data: T) {
        owner.view?.findViewById<ZTextView>(R.id.title).setZTextDataDefault(data as ZTextData?)
    }
}
